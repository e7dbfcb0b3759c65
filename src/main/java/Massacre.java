/**
 * Massacre scene.
 */
public final class Massacre extends BaseScene {
	// Index into SceneInfo.entries, used for the scene label
	public int index;
	
	// Last level id seen in the 134..137 range
	public static int state = 134;

	/**
	 * Stores index for toString.
	 */
	public final void setup(int index, int level, int subLevel) {
		super.initBase();
		levelId = level;
		subLevelId = subLevel;
		specialLevel = Levels.isSpecial(level);
		this.index = index;
	}
	
	@Override
	public final void update() {
		// Remember the level id while it is in the 134..137 range
		if (levelId == 134 || levelId == 135 || levelId == 136 || levelId == 137) {
			// Static, so the value is shared by every instance and survives after levelId leaves
			// the range.
			state = levelId;
		}
		
		if (BaseScene.getStatusFlag()) {
			if (Player.ready) {
				BaseScene.applyFlag(true);
			}
		} else {
			// A dead current player resets the scene unless it is locked.
			if (!BaseScene.locked && Entity.current().dead) {
				resetAll();
				return;
			}
			// Entries are added only on the MASSACRE level when it is special or on the alternate
			// sub-level.
			if (levelId == Levels.MASSACRE && (specialLevel || subLevelId == Levels.MASSACRE_ALT)) {
				if (Player.autoMode
						&& Bag.hasFreeSlot()
						&& Player.memberCount() < 5
						&& !Levels.isCleared(Levels.MASSACRE)) {
					BaseScene.refresh();
					return;
				}
				addEntry(index, createEntry(Entity.current().x, Entity.current().y, Entity.current().facing));
				stepBy(-1);
			} else {
				drawLine(levelId, subLevelId, drawMode, player);
			}
		}
	}
	
	@Override
	public final String toString() {
		// Guards the array access: an index outside 0..length-1 yields only the bare label with no
		// entry name.
		return index >= 0 && index < SceneInfo.entries.length ?
				"Tàn sát "+SceneInfo.entries[index].name :
					"Tàn sát ";
	}
}
