/*
 * Reads a remote-control code catalog from a SQLite database obtained through
 * RemoteVCodeDB.getInstance(), turning rows of the brands, model, device and formats tables into
 * Brands, Model, Device and Formats objects, id lists or strings. Each method builds one SQL
 * string, walks the returned cursor, maps columns by name and closes the cursor in a finally
 * block. An exception is printed and swallowed, so callers get whatever was gathered before it: a
 * partial or empty list, -1, or null. Brands carries a comma-separated model_list that
 * getModelByBrands expands into one model query per code, and format strings are returned with
 * every comma removed.
 */
package com.fenbenix.kolinsmart.outsideremotelib.db;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.text.TextUtils;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.app.AppContext;
import com.fenbenix.kolinsmart.outsideremotelib.Brands;
import com.fenbenix.kolinsmart.outsideremotelib.Device;
import com.fenbenix.kolinsmart.outsideremotelib.Formats;
import com.fenbenix.kolinsmart.outsideremotelib.Model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RemoteLocalDataSource {

	/**
	 * Builds one Brands per brands row with the given device_id, in cursor order; an empty result
	 * or a failure before the first row yields an empty list, never null.
	 */
	public List<Brands> getBrandsByDeviceId(Integer deviceId) {
		List<Brands> brands = new ArrayList<Brands>();
		RemoteVCodeDB db = RemoteVCodeDB.getInstance();
		Cursor cursor = null;
		try {
			String sql = "select * from brands where device_id=" + deviceId;
			cursor = db.rawQuery(sql);
			if (cursor != null) {
				while (cursor.moveToNext()) {
					Brands b = new Brands();
					b.setId(cursor.getInt(cursor.getColumnIndex("id")));
					b.setDevice_id(cursor.getInt(cursor
							.getColumnIndex("device_id")));
					String brandname = cursor.getString(cursor
							.getColumnIndex("brandname"));
					// TextUtils.isEmpty is true for both null and "", so either case is replaced
					// with the string_null resource text and each returned brand has a non-empty
					// name.
					if (TextUtils.isEmpty(brandname)) {
						brandname = AppContext.getContext().getResources()
								.getString(R.string.string_null);
					}
					b.setBrandname(brandname);
					b.setModel_list(cursor.getString(cursor
							.getColumnIndex("model_list")));
					brands.add(b);
				}
			}
		} catch (Exception e) {
			// Rows mapped before the failure stay in the list and are still returned.
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return brands;
	}

	/**
	 * Expands brands.getModel_list() into models: for each code, every model row with that
	 * device_id and m_code becomes a Model whose test data comes from the formats row named by its
	 * m_format_id. A null brands or model_list throws inside the try, so the result is an empty
	 * list.
	 */
	public List<Model> getModelByBrands(Brands brands) {
		List<Model> models = new ArrayList<Model>();
		RemoteVCodeDB db = RemoteVCodeDB.getInstance();
		Cursor cursor = null;
		Cursor testData = null;
		try {
			String model_list = brands.getModel_list();
			// Codes are used exactly as split, without trimming; "A1,B2" gives two lookups, for
			// "A1" and "B2".
			String[] list = model_list.split(",");
			int len = list.length;
			for (int i = 0; i < len; i++) {
				String modelCode = list[i];
				String sql = "select * from model where device_id=\""
						+ brands.getDevice_id() + "\" and " + "m_code="
						+ DatabaseUtils.sqlEscapeString(modelCode);
				// Only the last cursor is closed in finally, so the one from the previous code
				// must be closed before the variable is reassigned.
				if (cursor != null)
					cursor.close();
				cursor = db.rawQuery(sql);
				if (cursor != null) {
					while (cursor.moveToNext()) {
						Model model = new Model();
						model.setId(cursor.getInt(cursor.getColumnIndex("id")));
						model.setDevice_id(cursor.getInt(cursor
								.getColumnIndex("device_id")));
						model.setM_code(cursor.getString(cursor
								.getColumnIndex("m_code")));
						model.setM_label(cursor.getString(cursor
								.getColumnIndex("m_label")));
						model.setM_search_string(cursor.getString(cursor
								.getColumnIndex("m_search_string")));
						model.setM_keyfile(cursor.getString(cursor
								.getColumnIndex("m_keyfile")));
						model.setM_key_squency(cursor.getInt(cursor
								.getColumnIndex("m_key_squency")));

						// Get the original configuration of model
						if (testData != null)
							testData.close();
						// m_format_id is read as text and parsed; a non-numeric value throws
						// NumberFormatException, which ends the whole method and returns only the
						// models added so far.
						testData = db
								.rawQuery("select * from formats where id="
										+ Integer.parseInt(cursor.getString(
												cursor.getColumnIndex("m_format_id")))
										);
						if (testData != null) {
							testData.moveToFirst();
							String test = testData
									.getString(testData
											.getColumnIndex("format_string"));
							// Every comma is stripped, so a format_string of "1,0,1" becomes
							// "101".
							model.setM_testdata(test.replaceAll(",", ""));
						}
						models.add(model);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
			if (testData != null) {
				testData.close();
			}
		}
		return models;
	}

	/**
	 * Returns column 0 of the first device row whose device_name matches, or -1.
	 */
	public int getIdByDeviceName(String deviceType) {
		int id = -1;
		RemoteVCodeDB db = RemoteVCodeDB.getInstance();
		Cursor cursor = null;
		try {
			String sql = "select * from device where device_name="
					+ DatabaseUtils.sqlEscapeString(deviceType);
			cursor = db.rawQuery(sql);
			if (cursor != null) {
				// With no matching row moveToFirst returns false and the next read throws; the
				// catch leaves id at -1.
				cursor.moveToFirst();
				id = cursor.getInt(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return id;
	}

	/**
	 * Lists every model row with rank and format id, but unlike getModelByBrands no test data and
	 * unlike getModelsByDeviceId no m_epd.
	 */
	public List<Model> getAllModelsForOneKeyPair() {
		List<Model> models = new ArrayList<Model>();
		RemoteVCodeDB db = RemoteVCodeDB.getInstance();
		Cursor cursor = null;
		try {
			String sql = "select * from model";
			cursor = db.rawQuery(sql);
			if (cursor != null) {
				while (cursor.moveToNext()) {
					Model model = new Model();
					model.setId(cursor.getInt(cursor.getColumnIndex("id")));
					model.setDevice_id(cursor.getInt(cursor
							.getColumnIndex("device_id")));
					model.setM_code(cursor.getString(cursor
							.getColumnIndex("m_code")));
					model.setM_label(cursor.getString(cursor
							.getColumnIndex("m_label")));
					model.setM_search_string(cursor.getString(cursor
							.getColumnIndex("m_search_string")));
					model.setM_keyfile(cursor.getString(cursor
							.getColumnIndex("m_keyfile")));
					model.setM_key_squency(cursor.getInt(cursor
							.getColumnIndex("m_key_squency")));
					model.setM_rank(cursor.getString(cursor
							.getColumnIndex("m_rank")));
					model.setM_format_id(cursor.getString(cursor
							.getColumnIndex("m_format_id")));
					models.add(model);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return models;
	}

	/**
	 * Same mapping as getAllModelsForOneKeyPair, limited to rows whose device_id equals
	 * dbDeviceId.
	 */
	public List<Model> getAllModelsByDbdeviceIdForOneKeyPair(int dbDeviceId) {
		List<Model> models = new ArrayList<Model>();
		RemoteVCodeDB db = RemoteVCodeDB.getInstance();
		Cursor cursor = null;
		try {
			String sql = "select * from model where device_id=" + dbDeviceId;
			cursor = db.rawQuery(sql);
			if (cursor != null) {
				while (cursor.moveToNext()) {
					Model model = new Model();
					model.setId(cursor.getInt(cursor.getColumnIndex("id")));
					model.setDevice_id(cursor.getInt(cursor
							.getColumnIndex("device_id")));
					model.setM_code(cursor.getString(cursor
							.getColumnIndex("m_code")));
					model.setM_label(cursor.getString(cursor
							.getColumnIndex("m_label")));
					model.setM_search_string(cursor.getString(cursor
							.getColumnIndex("m_search_string")));
					model.setM_keyfile(cursor.getString(cursor
							.getColumnIndex("m_keyfile")));
					model.setM_key_squency(cursor.getInt(cursor
							.getColumnIndex("m_key_squency")));
					model.setM_rank(cursor.getString(cursor
							.getColumnIndex("m_rank")));
					model.setM_format_id(cursor.getString(cursor
							.getColumnIndex("m_format_id")));
					models.add(model);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return models;
	}
	
	/**
	 * Get the key sequence from the DB.
	 * @param dbDeviceId the RemoteDeviceId
	 * @param keyFileId the key file id, matched against m_keyfile
	 * @return the sequence if found, otherwise -1
	 */
	public int getDbSequenceByServerRemoteKey(int dbDeviceId, int keyFileId) {
		int sequence = -1;
		
		// The key file id is compared as quoted text against m_keyfile, so 12 is matched as "12".
		String m_key_file = ""+keyFileId;
				
		RemoteVCodeDB db = RemoteVCodeDB.getInstance();
		Cursor cursor = null;
		try {
			String sql = "select * from model where device_id=" + dbDeviceId + " and m_keyfile=\"" + m_key_file + "\"";
			cursor = db.rawQuery(sql);
			// Only the first matching row is read; a fresh cursor's moveToNext lands on row 0 and
			// is false when nothing matched, leaving -1.
			if(cursor != null && cursor.moveToNext()){
				sequence = cursor.getInt(cursor.getColumnIndex("m_key_squency"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
		}
		
		return sequence;
	}

	/**
	 * Lists every device with name and description trimmed; a null in either column throws on
	 * trim, ending the list at the devices read before that row.
	 */
	public List<Device> getAllDevice() {
		List<Device> devices = new ArrayList<Device>();
		RemoteVCodeDB db = RemoteVCodeDB.getInstance();
		Cursor cursor = null;
		try {
			String sql = "select * from device";
			cursor = db.rawQuery(sql);
			if (cursor != null) {
				while (cursor.moveToNext()) {
					Device device = new Device();
					device.setId(cursor.getInt(cursor.getColumnIndex("id")));
					device.setDevice_name(cursor.getString(
							cursor.getColumnIndex("device_name")).trim());
					device.setDescription(cursor.getString(
							cursor.getColumnIndex("description")).trim());
					devices.add(device);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return devices;
	}

	/**
	 * Reads every formats row but fills only id, fid and matchs; format_string is left unset here.
	 */
	public List<Formats> getAllFormats() {
		List<Formats> formats = new ArrayList<Formats>();
		RemoteVCodeDB db = RemoteVCodeDB.getInstance();
		Cursor cursor = null;
		try {
			String sql = "select * from formats";
			cursor = db.rawQuery(sql);
			if (cursor != null) {
				while (cursor.moveToNext()) {
					Formats format = new Formats();
					format.setId(cursor.getInt(cursor.getColumnIndex("id")));
					format.setFid(cursor.getInt(cursor.getColumnIndex("fid")));
					format.setMatchs(cursor.getString(cursor
							.getColumnIndex("matchs")));
					formats.add(format);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return formats;
	}

	/**
	 * Maps fid to matchs for the formats rows of one device; no rows gives an empty map.
	 */
	public Map<Integer, String> getAllFormatsByDeviceId(int dbDeviceId) {
		Map<Integer, String> formatsMap = new HashMap<Integer, String>();
		RemoteVCodeDB db = RemoteVCodeDB.getInstance();
		Cursor cursor = null;
		try {
			String sql = "select * from formats where device_id ="
					+ dbDeviceId;
			cursor = db.rawQuery(sql);
			if (cursor != null) {
				while (cursor.moveToNext()) {
					// HashMap.put replaces an earlier value, so if two rows share a fid the later
					// row in cursor order wins.
					formatsMap.put(
							cursor.getInt(cursor.getColumnIndex("fid")),
							cursor.getString(cursor.getColumnIndex("matchs")));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return formatsMap;
	}

	/**
	 * Like getAllModelsByDbdeviceIdForOneKeyPair but also fills m_epd.
	 */
	public List<Model> getModelsByDeviceId(int dbDeviceId) {
		List<Model> models = new ArrayList<Model>();
		RemoteVCodeDB db = RemoteVCodeDB.getInstance();
		Cursor cursor = null;
		try {
			String sql = "select * from model where device_id=" + dbDeviceId;
			cursor = db.rawQuery(sql);
			if (cursor != null) {
				while (cursor.moveToNext()) {
					Model model = new Model();
					model.setId(cursor.getInt(cursor.getColumnIndex("id")));
					model.setDevice_id(cursor.getInt(cursor
							.getColumnIndex("device_id")));
					model.setM_code(cursor.getString(cursor
							.getColumnIndex("m_code")));
					model.setM_label(cursor.getString(cursor
							.getColumnIndex("m_label")));
					model.setM_search_string(cursor.getString(cursor
							.getColumnIndex("m_search_string")));
					model.setM_keyfile(cursor.getString(cursor
							.getColumnIndex("m_keyfile")));
					model.setM_key_squency(cursor.getInt(cursor
							.getColumnIndex("m_key_squency")));
					model.setM_rank(cursor.getString(cursor
							.getColumnIndex("m_rank")));
					model.setM_format_id(cursor.getString(cursor
							.getColumnIndex("m_format_id")));
					model.setM_epd(cursor.getString(cursor
							.getColumnIndex("m_epd")));
					models.add(model);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return models;
	}

	/**
	 * Returns the model rows whose id equals the argument, wrapped in a list that is empty when
	 * none match.
	 */
	public List<Model> getModelsByModelId(int id) {
		List<Model> models = new ArrayList<Model>();
		RemoteVCodeDB db = RemoteVCodeDB.getInstance();
		Cursor cursor = null;
		try {
			String sql = "select * from model where id=" + id;
			cursor = db.rawQuery(sql);
			if (cursor != null) {
				while (cursor.moveToNext()) {
					Model model = new Model();
					model.setId(cursor.getInt(cursor.getColumnIndex("id")));
					model.setDevice_id(cursor.getInt(cursor
							.getColumnIndex("device_id")));
					model.setM_code(cursor.getString(cursor
							.getColumnIndex("m_code")));
					model.setM_label(cursor.getString(cursor
							.getColumnIndex("m_label")));
					model.setM_search_string(cursor.getString(cursor
							.getColumnIndex("m_search_string")));
					model.setM_keyfile(cursor.getString(cursor
							.getColumnIndex("m_keyfile")));
					model.setM_key_squency(cursor.getInt(cursor
							.getColumnIndex("m_key_squency")));
					model.setM_rank(cursor.getString(cursor
							.getColumnIndex("m_rank")));
					model.setM_format_id(cursor.getString(cursor
							.getColumnIndex("m_format_id")));
					model.setM_epd(cursor.getString(cursor
							.getColumnIndex("m_epd")));
					models.add(model);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return models;
	}

	/**
	 * Returns the first formats row matching both device_id and fid, with commas stripped from
	 * format_string, or null.
	 */
	public Formats getFormatsByDeviceIdFid(int device_id, int fid) {

		Formats formats = null;
		RemoteVCodeDB db = RemoteVCodeDB.getInstance();
		Cursor cursor = null;
		try {
			String sql = "select * from formats where device_id ="
					+ device_id + " and fid=" + fid;
			cursor = db.rawQuery(sql);
			if (cursor != null) {
				// When no row matches, moveToFirst returns false and the first read throws, so the
				// method falls to the catch.
				cursor.moveToFirst();
				formats = new Formats();
				formats.setId(cursor.getInt(cursor.getColumnIndex("id")));
				formats.setFid(cursor.getInt(cursor.getColumnIndex("fid")));
				formats.setDevice_id(cursor.getInt(cursor.getColumnIndex("device_id")));
				String str = cursor.getString(cursor
						.getColumnIndex("format_string"));
				formats.setFormat_string(str.replaceAll(",", ""));
			}
		} catch (Exception e) {
			// The object may already be partly filled when the exception hits, so it is discarded
			// rather than returned.
			formats = null;
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return formats;
	}

	/**
	 * 根据设备类型名称获得电源串
	 * 
	 * @param deviceTypeName
	 *            设备类型名称
	 * @return 电源串
	 */
	public static String getPowerStrByDeviceTypeName(String deviceTypeName) {
		String powerStr = null;

		// Two lookups in order: the device id is found by name, then the first formats row of that
		// device supplies the string with commas stripped; if either step finds no row, the read
		// throws and null is returned.
		RemoteVCodeDB db = RemoteVCodeDB.getInstance();
		Cursor cursor = null;
		try {
			String sql = "select * from device where device_name ="
					+ DatabaseUtils.sqlEscapeString(deviceTypeName);
			cursor = db.rawQuery(sql);
			if (cursor != null) {
				cursor.moveToFirst();
				int device_id = cursor.getInt(cursor.getColumnIndex("id"));
				sql = "select * from formats where device_id ="
						+ device_id;
				// The first cursor is closed before the variable is reused, since finally closes
				// only the cursor the variable holds at the end.
				cursor.close();
				cursor = db.rawQuery(sql);
				if (cursor != null) {
					cursor.moveToFirst();
					String str = cursor.getString(cursor
							.getColumnIndex("format_string"));
					powerStr = str.replaceAll(",", "");
				}
			}
		} catch (Exception e) {

			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return powerStr;
	}

}
