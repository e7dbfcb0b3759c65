/**
 * Runs an automatic player mode where prepare seeds type, target and position from defaults and
 * the current entity, and each update moves toward them. Along the way, update records types 134
 * to 137 in shared game state, stops when idle and ready, and restarts when the current entity is
 * dead and nothing is locked. It also clears the selection when the type is still the default.
 */
public final class TuDanh extends ParentPlayer {

	@Override
	public final void prepare() {
		super.prepare();
		currentType = Defaults.type;
		currentTarget = Defaults.target;
		targetX = Entity.current().x;
		targetY = Entity.current().y;
	}

	@Override
	public final void update() {
		// types 134 to 137 are remembered globally
		if(currentType == 134
				|| currentType == 135
				|| currentType == 136
				|| currentType == 137) {
			GameState.specialType = currentType;
		}
		// When idle, stop only if the player is ready.
		if(ParentPlayer.isIdle()) {
			if(Player.ready) {
				ParentPlayer.setStopped(true);
				return;
			}
		} else {
			if(!ParentPlayer.locked
					&& Entity.current().dead) {
				restart();
				return;
			}
			// With the default type, forceReset clears the selection even when a target has been
			// set.
			if(currentType == Defaults.type
					&& (forceReset
					|| currentTarget == Defaults.target)) {
				setIndex(-1);
				select(-1,
						-1);
				return;
			}
			if(Player.ready) {
				moveTo(currentType,
						currentTarget,
						targetX,
						targetY);
			}
		}
	}

	@Override
	protected final Entity chooseTarget(Entity self,
            int startIndex, int endIndex,
            Entity other,
            boolean flag) {
		// Both branches return the same nearest-target lookup; an active, non-empty pending queue
		// only adds a handle call first.
		if(PendingTasks.active
				&& PendingTasks.entries.size()
				> 0) {
			handle(endIndex,
					flag);
			return ParentPlayer.findTarget(self.x,
					self.y);
		}
		return ParentPlayer.findTarget(self.x,
				self.y);
	}

	@Override
	public final String toString() {
		return "Tự đánh";
	}

}
