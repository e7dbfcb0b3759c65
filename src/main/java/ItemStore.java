/*
 * Keeps a duplicate-free list of strings that is loaded from the "V6PKS" record when the class
 * initializes and rewritten whole after every change. The record stores an int count followed by
 * that many UTF strings. Read or write exceptions are only printed, so a failed load keeps
 * whatever items were read before the error.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public final class ItemStore {
	
	private static ItemVector items = new ItemVector();
	
	static {
		// Load the saved list
		items.removeAllElements();
		try {
			ByteArrayInputStream bais = new ByteArrayInputStream(RecordStorage.read("V6PKS"));
			DataInputStream dis;
            int count = (dis = new DataInputStream(bais)).readInt();
            for (int i = 0; i < count; i++)
                items.addElement(dis.readUTF());
            dis.close();
            bais.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private static void save () {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		
		try {
			dos.writeInt(items.size());
			for (int i=0; i<items.size(); i++) 
				dos.writeUTF((String)items.elementAt(i));
			
			dos.flush();
			baos.flush();
			
			RecordStorage.write("V6PKS", baos.toByteArray());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Builds a new vector whose entries carry their index, e.g. "0. apple", so callers never get
	 * the stored list itself.
	 */
	public static ItemVector list () {
		ItemVector result =
			new ItemVector();
		for (int i=0; i<items.size(); i++) 
			result.addElement(i+". "+items.elementAt(i));
		return result;
	}
	
	public static void add (String name) {
		// A duplicate name is ignored and nothing is saved.
		if (!items.contains(name)) {
			items.addElement(name);
			save();
		}
	}
	
	public static void remove (String name) {
		if (items.contains(name)) {
			items.removeElement(name);
			save();
		}
	}
	
	public static void clear () {
		items.removeAllElements();
		save();
	}
	
	public static boolean contains (String name) {
		return items.contains(name);
	}

}
