/*
 * Reads remote-control code records from the local SQLite database held by the RemoteVCodeDB
 * singleton and turns each row into a Brands, Model, Device or Formats object, a map, or a single
 * value. Every method builds its SQL by string concatenation, runs it through rawQuery, copies
 * columns by name into a fresh object per row, and closes the cursor in a finally block.
 * Exceptions are printed and swallowed, so callers get whatever was gathered before the failure:
 * an empty or partial list, -1, or null. The device table's id is the value the device_id filters
 * on the brands, model and formats tables match, as getPowerStrByDeviceTypeName shows by chaining
 * the two lookups.
 */
package com.fenbenix.kolinsmart.outsideremotelib;

import android.database.Cursor;
import android.text.TextUtils;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.app.AppContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no state of its own; each method fetches the shared database instance on every call.
 */
public class RemoteLocalDataSource {

    public RemoteLocalDataSource() {
    }


    //根据设备ID从本地获取brands
    public List<Brands> getBrandsByDeviceId(Integer device_id) {
        // Collects every brands row for the given device id. A null argument becomes the text
        // "null" in the SQL, and comparing with NULL matches no row, so the list comes back empty.
        List<Brands> lstBrands = new ArrayList<>();

        RemoteVCodeDB db = RemoteVCodeDB.getInstance();
        Brands record = null;
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("select * from " + RemoteVCodeDB.TABLE_BRANDS + " where device_id=" + device_id);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    record = new Brands();
                    record.setId(cursor.getInt(cursor.getColumnIndex("id")));
                    record.setDevice_id(cursor.getInt(cursor.getColumnIndex("device_id")));
                    String temp = cursor.getString(cursor.getColumnIndex("brandname"));
                    // A null or empty brand name is replaced by the localized string_null
                    // resource, so no record in the list carries a blank name.
                    if (TextUtils.isEmpty(temp)){
                        temp = AppContext.getContext().getResources().getString(R.string.string_null);
                    }
                    record.setBrandname(temp);
                    record.setModel_list(cursor.getString(cursor.getColumnIndex("model_list")));
                    lstBrands.add(record);
                    record = null;
                }
                cursor.close();
            } else {
                return lstBrands;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return lstBrands;
    }


    //根据制造商Brands获得设备的所有型号
    public ArrayList<Model> getModelByBrands(Brands brand) {
        // A null brand or a null model_list throws inside the try, and the method then returns the
        // empty list.
        ArrayList<Model> lstModels = new ArrayList<>();
        RemoteVCodeDB db = RemoteVCodeDB.getInstance();
        Model record = null;
        Cursor cursor = null;
        try {
            // model_list is a comma-separated list of m_code values, each of which becomes one OR
            // term in the query.
            String[] m_code_list = brand.getModel_list().split(",");
            String sql_w = "(";
            for (String clause : m_code_list) {
                // For model_list "A,B", the loop builds "( m_code=\"A\" or  m_code=\"B\" or ". An
                // empty model_list splits into one empty string and so yields the single term
                // m_code="".
                sql_w += " m_code=\"" + clause + "\" or ";
            }
            // Drops the trailing "or " so that the closing parenthesis gives valid SQL, e.g. "(
            // m_code=\"A\" or  m_code=\"B\" )".
            if (sql_w.endsWith("or ")) {
                sql_w = sql_w.substring(0, sql_w.length() - 3);
            }
            sql_w += ")";
            String qry = "select * from " + RemoteVCodeDB.TABLE_MODEL + " where device_id=\"" + brand.getDevice_id() + "\" and " + sql_w;
            cursor = db.rawQuery(qry);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    record = new Model();
                    record.setId(cursor.getInt(cursor.getColumnIndex("id")));
                    record.setDevice_id(cursor.getInt(cursor.getColumnIndex("device_id")));
                    record.setM_code(cursor.getString(cursor.getColumnIndex("m_code")));
                    record.setM_label(cursor.getString(cursor.getColumnIndex("m_label")));
                    record.setM_search_string(cursor.getString(cursor.getColumnIndex("m_search_string")));
                    record.setM_keyfile(cursor.getString(cursor.getColumnIndex("m_keyfile")));
                    // m_rank, m_format_id and m_epd are not copied into these records.
                    record.setM_key_squency(cursor.getInt(cursor.getColumnIndex("m_key_squency")));
                    // only validates that the format id is numeric; the value is not stored
                    Integer.parseInt(cursor.getString(cursor.getColumnIndex("m_format_id")));
                    lstModels.add(record);
                    record = null;
                }
                cursor.close();
            } else {
                // Unlike the exception path, which returns the list, a null cursor makes this
                // method return null, so callers must handle both null and empty.
                return null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return lstModels;
    }

    //根据设备name获得在device表中的id
    public int getIdByDeviceName(String device_name) {
        // -1 is the result whenever no device matches or the query fails.
        int index = -1;

        RemoteVCodeDB db = RemoteVCodeDB.getInstance();
        Cursor cursor = null;
        try {
            // Doubling each double quote keeps a name such as 5" TV inside the SQL string literal
            // as "5"" TV".
            cursor = db.rawQuery("select * from " + RemoteVCodeDB.TABLE_DEVICE + " where device_name=\"" + device_name.replace("\"", "\"\"") + "\"");
            if (cursor != null) {
                // When no row matches, moveToFirst leaves the cursor before the first row and
                // getInt throws, which the catch turns into -1. When several rows match, only the
                // first one counts.
                cursor.moveToFirst();
                // Column 0 is read by position, so this relies on id being the first column of the
                // device table.
                index = cursor.getInt(0);
                cursor.close();
            } else {
                return index;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return index;
    }

    public List<Model> getAllModelsForOneKeyPair() {
        // Returns every model row in the table with no filter. Unlike getModelsByDeviceId, this
        // leaves m_epd unset.
        List<Model> records = new ArrayList<>();
        RemoteVCodeDB db = RemoteVCodeDB.getInstance();
        Model record = null;
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("select * from " + RemoteVCodeDB.TABLE_MODEL);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    record = new Model();
                    record.setId(cursor.getInt(cursor.getColumnIndex("id")));
                    record.setDevice_id(cursor.getInt(cursor.getColumnIndex("device_id")));
                    record.setM_code(cursor.getString(cursor.getColumnIndex("m_code")));
                    record.setM_label(cursor.getString(cursor.getColumnIndex("m_label")));
                    record.setM_search_string(cursor.getString(cursor.getColumnIndex("m_search_string")));
                    record.setM_keyfile(cursor.getString(cursor.getColumnIndex("m_keyfile")));
                    record.setM_key_squency(cursor.getInt(cursor.getColumnIndex("m_key_squency")));
                    record.setM_rank(cursor.getString(cursor.getColumnIndex("m_rank")));
                    record.setM_format_id(cursor.getString(cursor.getColumnIndex("m_format_id")));
                    records.add(record);
                    record = null;
                }
                cursor.close();
            } else {
                return records;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return records;
    }


    public List<Model> getAllModelsByDbdeviceIdForOneKeyPair(int dbdevice_Id) {
        // Uses the same column mapping as getAllModelsForOneKeyPair, restricted to one device id,
        // and also leaves m_epd unset.
        List<Model> records = new ArrayList<>();
        RemoteVCodeDB db = RemoteVCodeDB.getInstance();
        Model record = null;
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("select * from " + RemoteVCodeDB.TABLE_MODEL + " where device_id=" + dbdevice_Id);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    record = new Model();
                    record.setId(cursor.getInt(cursor.getColumnIndex("id")));
                    record.setDevice_id(cursor.getInt(cursor.getColumnIndex("device_id")));
                    record.setM_code(cursor.getString(cursor.getColumnIndex("m_code")));
                    record.setM_label(cursor.getString(cursor.getColumnIndex("m_label")));
                    record.setM_search_string(cursor.getString(cursor.getColumnIndex("m_search_string")));
                    record.setM_keyfile(cursor.getString(cursor.getColumnIndex("m_keyfile")));
                    record.setM_key_squency(cursor.getInt(cursor.getColumnIndex("m_key_squency")));
                    record.setM_rank(cursor.getString(cursor.getColumnIndex("m_rank")));
                    record.setM_format_id(cursor.getString(cursor.getColumnIndex("m_format_id")));
                    records.add(record);
                    record = null;
                }
                cursor.close();
            } else {
                return records;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return records;
    }

    public int getDbSequenceByServerRemoteKey(int dbdevice_id, int cloudKey) {
        int sequence = -1;
        // m_keyfile is matched as text, so the numeric key is turned into its decimal string; a
        // cloudKey of 12 matches m_keyfile "12".
        String keyfile = "" + cloudKey;

        RemoteVCodeDB db = RemoteVCodeDB.getInstance();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("select * from " + RemoteVCodeDB.TABLE_MODEL + " where device_id=" + dbdevice_id +
                    " and m_keyfile=\"" + keyfile + "\"");

            if (cursor != null) {
                // Only the first matching row is used. With no match, sequence stays -1.
                if (cursor.moveToNext()) {
                    sequence = cursor.getInt(cursor.getColumnIndex("m_key_squency"));
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return sequence;
    }

    public List<Device> getAllDevice() {
        // Returns every device row with its name and description trimmed.
        List<Device> lstDevices = new ArrayList<>();
        RemoteVCodeDB db = RemoteVCodeDB.getInstance();
        Device record = null;
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("select * from " + RemoteVCodeDB.TABLE_DEVICE);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    record = new Device();
                    record.setId(cursor.getInt(cursor.getColumnIndex("id")));
                    // A null device_name or description makes trim throw, so the list stops at the
                    // devices read before that row.
                    record.setDevice_name(cursor.getString(cursor.getColumnIndex("device_name")).trim());
                    record.setDescription(cursor.getString(cursor.getColumnIndex("description")).trim());
                    lstDevices.add(record);
                    record = null;
                }
                cursor.close();
            } else {
                return lstDevices;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return lstDevices;
    }

    //获取本地数据库中所有的格式字符串
    public List<Formats> getAllFormats() {
        // Copies only id, fid and matchs; device_id and format_string stay unset on these records.
        List<Formats> records = new ArrayList<>();
        RemoteVCodeDB db = RemoteVCodeDB.getInstance();
        Formats record = null;
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("select * from " + RemoteVCodeDB.TABLE_FORMATS);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    record = new Formats();
                    record.setId(cursor.getInt(cursor.getColumnIndex("id")));
                    record.setFid(cursor.getInt(cursor.getColumnIndex("fid")));
                    record.setMatchs(cursor.getString(cursor.getColumnIndex("matchs")));
                    records.add(record);
                    record = null;
                }
                cursor.close();
            } else {
                return records;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return records;
    }

    //根据设备ID获得格式表的所有计数与格式字符串
    public Map<Integer, String> getAllFormatsByDeviceId(int device_id) {
        // Maps fid to matchs for one device. If two rows share a fid, the later row read
        // overwrites the earlier one.
        Map<Integer, String> map_formats = new HashMap<>();
        RemoteVCodeDB db = RemoteVCodeDB.getInstance();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("select * from " + RemoteVCodeDB.TABLE_FORMATS + " where device_id =" + device_id);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    map_formats.put(cursor.getInt(cursor.getColumnIndex("fid")), cursor.getString(cursor.getColumnIndex("matchs")));
                }
                cursor.close();
            } else {
                return map_formats;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return map_formats;
    }

    //获取特定设备所有可用的型号
    public List<Model> getModelsByDeviceId(int deviceId) {
        // Gives the fullest model mapping in this class, including m_rank, m_format_id and m_epd.
        List<Model> lstModels = new ArrayList<>();
        RemoteVCodeDB db = RemoteVCodeDB.getInstance();
        Model record = null;
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("select * from " + RemoteVCodeDB.TABLE_MODEL + " where device_id=" + deviceId);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    record = new Model();
                    record.setId(cursor.getInt(cursor.getColumnIndex("id")));
                    record.setDevice_id(cursor.getInt(cursor.getColumnIndex("device_id")));
                    record.setM_code(cursor.getString(cursor.getColumnIndex("m_code")));
                    record.setM_label(cursor.getString(cursor.getColumnIndex("m_label")));
                    record.setM_search_string(cursor.getString(cursor.getColumnIndex("m_search_string")));
                    record.setM_keyfile(cursor.getString(cursor.getColumnIndex("m_keyfile")));
                    record.setM_key_squency(cursor.getInt(cursor.getColumnIndex("m_key_squency")));
                    record.setM_rank(cursor.getString(cursor.getColumnIndex("m_rank")));
                    record.setM_format_id(cursor.getString(cursor.getColumnIndex("m_format_id")));
                    record.setM_epd(cursor.getString(cursor.getColumnIndex("m_epd")));
                    lstModels.add(record);
                    record = null;
                }
                cursor.close();
            } else {
                return lstModels;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return lstModels;
    }

    //根据model的id获得对象model
    public List<Model> getModelsByModelId(int model_id) {
        // Returns a list holding every row with this id and uses the same full mapping as
        // getModelsByDeviceId. When no row matches, the list is empty.
        List<Model> lstModels = new ArrayList<>();
        RemoteVCodeDB db = RemoteVCodeDB.getInstance();
        Model record = null;
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("select * from " + RemoteVCodeDB.TABLE_MODEL + " where id=" + model_id);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    record = new Model();
                    record.setId(cursor.getInt(cursor.getColumnIndex("id")));
                    record.setDevice_id(cursor.getInt(cursor.getColumnIndex("device_id")));
                    record.setM_code(cursor.getString(cursor.getColumnIndex("m_code")));
                    record.setM_label(cursor.getString(cursor.getColumnIndex("m_label")));
                    record.setM_search_string(cursor.getString(cursor.getColumnIndex("m_search_string")));
                    record.setM_keyfile(cursor.getString(cursor.getColumnIndex("m_keyfile")));
                    record.setM_key_squency(cursor.getInt(cursor.getColumnIndex("m_key_squency")));
                    record.setM_rank(cursor.getString(cursor.getColumnIndex("m_rank")));
                    record.setM_format_id(cursor.getString(cursor.getColumnIndex("m_format_id")));
                    record.setM_epd(cursor.getString(cursor.getColumnIndex("m_epd")));
                    lstModels.add(record);
                    record = null;
                }
                cursor.close();
            } else {
                return lstModels;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return lstModels;
    }

    //根据设备ID与数量获得对应的format记录
    public Formats getFormatsByDeviceIdFid(int device_id, int fid) {
        // Uses only the first formats row that matches both the device id and the fid. No match
        // makes the getInt call throw, and the catch leads to null.
        RemoteVCodeDB db = RemoteVCodeDB.getInstance();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("select * from " + RemoteVCodeDB.TABLE_FORMATS + " where device_id =" + device_id + " and fid=" + fid);
            if (cursor != null) {
                cursor.moveToFirst();
                Formats formats = new Formats();
                formats.setId(cursor.getInt(cursor.getColumnIndex("id")));
                formats.setFid(cursor.getInt(cursor.getColumnIndex("fid")));
                formats.setDevice_id(cursor.getInt(cursor.getColumnIndex("device_id")));
                String formatString = cursor.getString(cursor.getColumnIndex("format_string"));
                // Commas are stripped from the stored format string, e.g. "A,B,C" becomes "ABC".
                formats.setFormat_string(formatString.replaceAll(",", ""));//replace ","
                // The finally block still closes the cursor after this return.
                return formats;
            } else {
                return null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return null;
    }

    //根据设备类型获得电源命令的字符串
    public static String getPowerStrByDeviceTypeName(String deviceTypeName) {
        // Resolves the device id from the type name, then takes the first formats row for that id.
        // There is no fid filter, so whichever row the query returns first supplies the string.
        RemoteVCodeDB db = RemoteVCodeDB.getInstance();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("select * from " + RemoteVCodeDB.TABLE_DEVICE + " where device_name =\"" + deviceTypeName.replace("\"", "\"\"") + "\"");
            if (cursor != null) {
                cursor.moveToFirst();
                int deviceId = cursor.getInt(cursor.getColumnIndex("id"));
                // The first cursor is closed here because the variable is reassigned next, and the
                // finally block only closes the cursor it holds last.
                cursor.close();
                cursor = db.rawQuery("select * from " + RemoteVCodeDB.TABLE_FORMATS + " where device_id =" + deviceId);
                if (cursor != null) {
                    cursor.moveToFirst();
                } else {
                    return null;
                }
                String formatString = cursor.getString(cursor.getColumnIndex("format_string"));
                // As in getFormatsByDeviceIdFid, commas are removed before the string is returned.
                // A missing device or formats row throws on read and yields null.
                return formatString.replaceAll(",", "");
            } else {
                return null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
