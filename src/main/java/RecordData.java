/**
 * Plain mutable record of public fields whose constructor copies each argument into its field and
 * stamps timestamp with the construction time in epoch milliseconds.
 */
public final class RecordData {

	public String text;
	public byte flag;
	public short width;
	public short height;
	public int id;
	public String label;
	public Holder holder;
	public int size;
	public int count;
	public long timestamp;

	public RecordData(String textValue,
			  byte flagValue, short widthValue, short heightValue, int idValue, String labelValue,
			  Holder holderValue,
			  int sizeValue, int countValue) {
		// These defaults are replaced by the arguments below, so a null argument leaves its field
		// null.
		this.text = "";
		this.id = -1;
		this.label = "";
		this.holder = new Holder();
		this.size = -1;
		this.count = -1;
		this.text = textValue;
		this.width = widthValue;
		this.height = heightValue;
		this.id = idValue;
		this.label = labelValue;
		this.holder = holderValue;
		this.size = sizeValue;
		this.count = countValue;
		this.timestamp = System.currentTimeMillis();
		this.flag = flagValue;
	}
}
