/*
 * Holds a ten-entry high-score table as a lazily created singleton and keeps it in the record
 * store "BanCung". The record layout is ten pairs of UTF name and int score followed by a boolean
 * for mixingSupported. load creates the store with placeholder entries on first run and otherwise
 * reads record 1. save overwrites record 1. insertScore changes only the in-memory table, so save
 * must follow for the change to persist. Every store access closes the store again in finally.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreFullException;
import javax.microedition.rms.RecordStoreNotFoundException;

public final class HighScoreStore {
	private static HighScoreStore instance;
	private RecordStore recordStore;
	private RankEntry[] entries;
	/**
	 * Rank of the last inserted score for highlighting, or -1 when it did not make the table.
	 */
	private int selectedIndex = -1;

	/**
	 * Fills all ten slots with the placeholder name "..." and score 0; insertScore treats "..." as
	 * a free slot.
	 */
	private HighScoreStore() {
		super();
		entries = new RankEntry[10];
		
		for (int i = 0; i < 10; ++i) {
			entries[i] = new RankEntry();
			entries[i].setName("...");
			entries[i].setScore(0);
		}

		instance = this;
	}
	private static HighScoreStore getInstance() {
		if (instance == null) {
			instance = new HighScoreStore();
		}
		return instance;
	}
	public static void load() {
		HighScoreStore instance = HighScoreStore.getInstance();
		try {
			boolean found = false;
			String[] storeNames = null;
			// The store's existence is checked by name first, so the first run goes to the
			// create-and-write branch and later runs go to the read branch.
			if ((storeNames = RecordStore.listRecordStores()) != null) {
				for (int i = 0; i < storeNames.length; ++i) {
					if (storeNames[i].equals("BanCung")) {
						found = true;
						break;
					}
				}
			}
			if (!found) {
				instance.recordStore = RecordStore.openRecordStore("BanCung", true);
				ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
				DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
				for (int i = 0; i < 10; ++i) {
					dataOutputStream.writeUTF(instance.entries[i].getName());
					dataOutputStream.writeInt(instance.entries[i].getScore());
				}
				String data;
				// On first run only, the "supports.mixing" system property sets mixingSupported,
				// true only for "true" in any case. Later runs take the stored value instead.
				if ((data = System.getProperty("supports.mixing")) != null && data.length() != 0) {
					if (data.toLowerCase().equals("true")) {
						GameCanvas.mixingSupported = true;
					}
					else {
						GameCanvas.mixingSupported = false;
					}
				}
				else {
					GameCanvas.mixingSupported = false;
				}
				dataOutputStream.writeBoolean(GameCanvas.mixingSupported);
				dataOutputStream.flush();
				byteArrayOutputStream.flush();
				byte[] byteArray = byteArrayOutputStream.toByteArray();
				instance.recordStore.addRecord(byteArray, 0, byteArray.length);
			}
			else {
				instance.recordStore = RecordStore.openRecordStore("BanCung", false);
				ByteArrayInputStream byteArrayInputStream = null;
				// Record 1 is the one the first addRecord created, since record IDs in a new store
				// start at 1.
				byteArrayInputStream = new ByteArrayInputStream(instance.recordStore.getRecord(1));
				DataInputStream dataInputStream = new DataInputStream(byteArrayInputStream);
				for (int  i = 0; i < 10; ++i) {
					instance.entries[i].setName(dataInputStream.readUTF());
					instance.entries[i].setScore(dataInputStream.readInt());
				}
				GameCanvas.mixingSupported = dataInputStream.readBoolean();
				System.out.println("WAV: " + GameCanvas.mixingSupported);
			}
			// Any exception is only printed, so the table keeps its placeholder or partly read
			// values; the store is closed either way.
		} catch (RecordStoreFullException recordStoreFullException) {
			recordStoreFullException.printStackTrace();
		} catch (RecordStoreNotFoundException recordStoreNotFoundException) {
			recordStoreNotFoundException.printStackTrace();
		} catch (RecordStoreException recordStoreException) {
			recordStoreException.printStackTrace();
		} catch (IOException iOException) {
			iOException.printStackTrace();
		} finally {
			HighScoreStore.close(instance);
		}
	}
	/**
	 * rank must be 0 to 9; entries[0] holds the highest score.
	 */
	public static RankEntry getEntry(int rank) {
		return HighScoreStore.getInstance().entries[rank];
	}
	public static int getSelectedIndex() {
		return HighScoreStore.getInstance().selectedIndex;
	}
	public static void save() {
		HighScoreStore instance = HighScoreStore.getInstance();
		try {
			instance.recordStore = RecordStore.openRecordStore("BanCung", false);
			ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
			DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
			for (int i = 0; i < 10; ++i) {
				dataOutputStream.writeUTF(instance.entries[i].getName());
				dataOutputStream.writeInt(instance.entries[i].getScore());
			}
			dataOutputStream.writeBoolean(GameCanvas.mixingSupported);
			dataOutputStream.flush();
			byteArrayOutputStream.flush();
			byte[] byteArray = byteArrayOutputStream.toByteArray();
			// Opened without create, so if the store is absent this ends in the printed exception
			// and nothing is written.
			instance.recordStore.setRecord(1, byteArray, 0, byteArray.length);
		} catch (RecordStoreFullException recordStoreFullException) {
			recordStoreFullException.printStackTrace();
		} catch (RecordStoreNotFoundException recordStoreNotFoundException) {
			recordStoreNotFoundException.printStackTrace();
		} catch (RecordStoreException recordStoreException) {
			recordStoreException.printStackTrace();
		} catch (IOException iOException) {
			iOException.printStackTrace();
		} finally {
			HighScoreStore.close(instance);
		}
	}
	/**
	 * Closes the store that load or save opened, if any, and forgets it.
	 */
	private static void close(HighScoreStore instance) {
		if (instance.recordStore != null) {
			try {
				instance.recordStore.closeRecordStore();
			} catch (RecordStoreException recordStoreException) {
				recordStoreException.printStackTrace();
			}
			instance.recordStore = null;
		}
	}
	/**
	 * Inserts at the first slot holding a placeholder or a score less than or equal to the new
	 * one. The entries below shift down a place and entry 9 is dropped.
	 */
	public static void insertScore(String name, int score) {
		HighScoreStore instance = HighScoreStore.getInstance();
		int i = 0;
		while (i < 10) {
			// Ties rank the new score first: with scores 50, 40, 30, inserting 40 stops at i = 1,
			// and the old 40 moves to index 2.
			if (instance.entries[i].getName().equals("...") || instance.entries[i].getScore() <= score) {
				break;
			}
			++i;
		}
		if (i < 10) {
			// The shift runs from the bottom up so that each entry is copied before it is
			// overwritten; starting at 8 lets the old entry 9 fall off.
			for (int j = 8; j >= i; --j) {
				instance.entries[j + 1].setName(instance.entries[j].getName());
				instance.entries[j + 1].setScore(instance.entries[j].getScore());
			}
			instance.entries[i].setName(name);
			instance.entries[i].setScore(score);
			instance.selectedIndex = i;
		}
		else {
			// Reached only when all ten entries are real and each is greater than the new score.
			instance.selectedIndex = -1;
		}
	}
}
