/*
 * Picks the best-matching model for a brand from a hex code string. getID converts the hex to a
 * bit string and scores each of the brand's stored format patterns by length equality and
 * per-position agreement. It adds each model's stored rank to its format's score, sorts the models
 * by that total and loads the top one through RemoteLocalDataSource. Both fields are overwritten
 * on every getID call, so concurrent calls on one instance share them.
 */
package com.fenbenix.kolinsmart.outsideremotelib.db;

import android.database.Cursor;

import com.fenbenix.kolinsmart.outsideremotelib.Model;
import com.fenbenix.kolinsmart.outsideremotelib.newremotecodeconfig.GetModelInterface;
import com.fenbenix.kolinsmart.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NewGetid implements GetModelInterface {

    /**
     * The row index is the format fid, column 0 holds the bit pattern and column 1 holds its score
     * as text.
     */
    String[][] formatMatches = new String[10000][2];
    /**
     * One row per model: id, rank (later rank plus format score), and format id.
     */
    Integer[][] modelRanks = new Integer[10000][3];

    /**
     * 计算罐装族
     *
     * @return 得分最高的族对应的型号
     */
    public Model getID(String mathchstr, int brandId) {
        String inputBinStr;
        // Commas are stripped, so "A1,0F" is treated as "A10F".
        mathchstr = mathchstr.replace(",", "");
        inputBinStr = hex2binString(mathchstr);
        // Null comes back when the comma-free input has an odd length.
        if (inputBinStr == null) {
            return null;
        }
        formatMatches = getAllMachs(brandId);
        modelRanks = getAllRank(brandId);
        for (int x = 0, lenx = formatMatches.length; x < lenx; x++) {
            if (StringUtils.isNotEmpty(formatMatches[x][0])) {
                String _matchstr = formatMatches[x][0];
                int tmp = 0;
                // Equal length adds 5000, worth as much as 50 matching bit positions.
                if (_matchstr.length() == inputBinStr.length()) {
                    tmp += 5000;
                }
                // Only the overlapping prefix is compared: pattern 1010 against input 100111
                // matches at positions 0 and 1 only, scoring 200.
                int leny = _matchstr.length() <= inputBinStr.length() ? _matchstr.length() : inputBinStr.length();
                for (int y = 0; y < leny; y++) {
                    if (_matchstr.substring(y, y + 1).equals(inputBinStr.substring(y, y + 1))) {
                        tmp += 100;
                    }
                }
                // The score is stored as text and parsed back when it is added to the model ranks.
                formatMatches[x][1] = tmp + "";
            }
        }
        //将格式匹配得分加到对应族上，并累加模版优先级，排序输出优先匹配到的族
        for (int i = 0, len = modelRanks.length - 1; i < len; i++) {
            // A missing rank counts as 0, and a model without a format id gets no match score.
            int rank = modelRanks[i][1] == null ? 0 : modelRanks[i][1];
            // If the model's format fid has no formats row, the score is null and Integer.parseInt
            // throws.
            int mPoint = modelRanks[i][2] == null ? 0 : Integer.parseInt(formatMatches[modelRanks[i][2]][1]);
            modelRanks[i][1] = rank + mPoint;
        }
        List<Model> list = new ArrayList<Model>();
        // Only filled rows become candidates, and the rank string carries the combined score.
        for (int i = 0; i < modelRanks.length; i++) {
            if (modelRanks[i][0] != null && modelRanks[i][1] != null) {
                Model model = new Model();
                model.setId(modelRanks[i][0]);
                model.setM_rank(String.valueOf(modelRanks[i][1]));
                list.add(model);
            }
        }
        // The highest combined score comes first; ties keep their cursor order because
        // Collections.sort is stable.
        Collections.sort(list, (o1, o2) -> Integer.parseInt(o2.getM_rank()) - Integer.parseInt(o1.getM_rank()));//降序排列
        int rmin = 5;
        if (list.size() < rmin) {
            rmin = list.size();

        }
        Model model = null;
        // With no candidate the result is null; otherwise the winning id is loaded and the first
        // returned model is used.
        if (list.size() > 0) {
            int id = list.get(0).getId();
            List<Model> modelList = new RemoteLocalDataSource().getModelsByModelId(id);
            model = modelList.get(0);
        }
        return model;
    }

    String hex2binString(String mathchstr) {
        // Odd-length input is rejected even though each hex digit is converted on its own.
        if (mathchstr == null || mathchstr.length() % 2 != 0) {
            return null;
        }
        String match = "";
        for (int x = 0, lenx = mathchstr.length(); x < lenx; x += 1) {
            // Padding and then keeping the last four characters turns "5" (101) into 0101, so "A5"
            // yields 10100101.
            String i = "0000" + Integer.toBinaryString(Integer.parseInt(mathchstr.substring(x, x + 1), 16));
            match += i.substring(i.length() - 4);
        }
        return match;
    }

    Integer[][] getAllRank(int brandid) {
        Integer[][] ranks = new Integer[10000][3];
        int rows = 0;
        // Rows fill ranks from index 0 in cursor order.
        String sqlrank = "select * from model where device_id=" + brandid;
        Cursor cursor = RemoteVCodeDB.getInstance().rawQuery(sqlrank);
        while (cursor.moveToNext()) {
            int id = Integer.parseInt(cursor.getString(cursor.getColumnIndex("id")));
            int formatid = Integer.parseInt(cursor.getString(cursor.getColumnIndex("m_format_id")));
            String mrank = cursor.getString(cursor.getColumnIndex("m_rank"));
            // An empty m_rank counts as 0.
            int rint = StringUtils.isEmpty(mrank) ? 0 : Integer.parseInt(mrank);
            Integer[] tmp = {id, rint, formatid};
            ranks[rows][0] = tmp[0];
            ranks[rows][1] = tmp[1];
            ranks[rows][2] = tmp[2];
            rows++;
        }
        cursor.close();
        return ranks;
    }

    String[][] getAllMachs(int brandid) {
        // Rows are placed at their fid rather than in sequence, so unfilled slots stay null and
        // are skipped during scoring.
        String[][] matches = new String[10000][2];
        String sqlformat = "select * from formats where device_id=" + brandid;
        Cursor cursor = RemoteVCodeDB.getInstance().rawQuery(sqlformat);
        while (cursor.moveToNext()) {
            int fid = Integer.parseInt(cursor.getString(cursor.getColumnIndex("fid")));
            String matchs = cursor.getString(cursor.getColumnIndex("matchs"));
            // Empty patterns become "" and keep the score "0", because the scoring loop skips
            // empty strings.
            matchs = StringUtils.isEmpty(matchs) ? "" : matchs;
            String[] tmp = {matchs, "0"};
            matches[fid][0] = tmp[0];
            matches[fid][1] = tmp[1];
        }
        cursor.close();
        return matches;
    }

    @Override
    public Model get(String modelNum) {
        // Without a brand argument, brand 1 is used.
        return getID(modelNum, 1);
    }

    @Override
    public Model get(String modelNum, int brandId) {
        return getID(modelNum, brandId);
    }
}
