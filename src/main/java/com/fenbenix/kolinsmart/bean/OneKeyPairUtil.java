/*
 * Finds the stored Model whose code format best matches a captured hex code. The hex code is
 * turned into a bit string, each format's match pattern is scored against it, each model's format
 * score is added to its own rank, and the model with the highest total wins. Both lookups read
 * from RemoteLocalDataSource, print the top five models and return null on any exception. The two
 * interface methods route to the device-filtered lookup.
 */
package com.fenbenix.kolinsmart.bean;

import android.text.TextUtils;

import com.fenbenix.kolinsmart.outsideremotelib.Formats;
import com.fenbenix.kolinsmart.outsideremotelib.Model;
import com.fenbenix.kolinsmart.outsideremotelib.db.RemoteLocalDataSource;
import com.fenbenix.kolinsmart.outsideremotelib.newremotecodeconfig.GetModelInterface;
import com.fenbenix.kolinsmart.utils.StringUtils;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class OneKeyPairUtil implements GetModelInterface {

    /**
     * Scores every format against the code, adds each format's score to the m_rank of the models
     * that use it, sorts by rank and returns the top model, or null if there are no models.
     */
    public static Model getModelByCode(String code) {
        try {
            code = code.replace(",", "");
            String bin = hex2binString(code);

            RemoteLocalDataSource rlds = new RemoteLocalDataSource();

            List<Model> list = new RemoteLocalDataSource().getAllModelsForOneKeyPair();

            List<Formats> formatList = rlds.getAllFormats();

            // Row index is the format id, so a fid of 10000 or more throws and makes the method
            // return null. Column 1 starts at "0" for each loaded format.
            String matchs[][] = new String[10000][2];
            for (Formats format : formatList) {
                int fid = format.getFid();
                String m = format.getMatchs();
                matchs[fid][0] = m;
                matchs[fid][1] = "0";
            }

            // A pattern of the same length as the bits gets 5000, plus 100 for each position that
            // matches. For example, pattern "1010" against bits "1000" scores 5000 + 300 = 5300.
            for (int i = 0; i < matchs.length; i++) {
                if (!TextUtils.isEmpty(matchs[i][0]) && !"".equals(matchs[i][0])) {
                    String tempS1 = matchs[i][0];
                    int s1len = tempS1.length();
                    int blen = bin.length();
                    int rank = 0;
                    if (s1len == blen) // 两个长度相等加5000分
                        rank += 5000;
                    int len = (s1len > blen) ? blen : s1len;
                    for (int k = 0; k < len; k++) {

                        if (tempS1.substring(k, k + 1).equals(
                                bin.substring(k, k + 1))) {
                            rank += 100;
                        }
                    }

                    matchs[i][1] = rank + "";
                }

            }

            // The format score is added into each model's m_rank string in place. Models whose
            // format id has no score keep their rank unchanged.
            for (Model md : list) {
                int mid = Integer.parseInt(md.getM_format_id());
                if (!TextUtils.isEmpty(matchs[mid][1])) {
                    md.setM_rank(Integer.parseInt(md.getM_rank())
                            + Integer.parseInt(matchs[mid][1]) + "");
                }
            }

            int len = list.size();
            // Swaps whenever a later model ranks higher, which leaves the list in descending rank
            // order. The order of equal ranks is not kept.
            for (int i = 0; i < len - 1; i++) {
                for (int j = i + 1; j < len; j++) {

                    if (Integer.parseInt(list.get(i).getM_rank()) < Integer
                            .parseInt(list.get(j).getM_rank())) {
                        Collections.swap(list, i, j);


                    }
                }
            }

            for (int i = 0; i < Math.min(5, list.size()); i++) {

                System.out.println(list.get(i));
            }

            if (list.size() > 0)
                return list.get(0);
            else
                return null;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Same scoring as getModelByCode, but models and formats are limited to one device id. The
     * total goes into the onKeyPairScore field instead of changing m_rank.
     */
    public static Model getModelByCodeAndDeviceId(String code, int deviceId) {
        try {
            code = code.replace(",", "");

            String bin = hex2binString(code);
            RemoteLocalDataSource rlds = new RemoteLocalDataSource();

            List<Model> list = rlds.getAllModelsByDbdeviceIdForOneKeyPair(deviceId);
            Map<Integer, String> formatList = rlds.getAllFormatsByDeviceId(deviceId);
            for (Integer key : formatList.keySet()) {
                String s1 = formatList.get(key);
                if (TextUtils.isEmpty(s1)) {
                    continue;
                }
                int rank = 0;
                int s1len = s1.length();
                int blen = bin.length();
                if (s1len == blen) {
                    rank += 5000;
                }
                int len = Math.min(s1len, blen);//方法中传递的两个int类型的参数，将参数中的较小数返回
                for (int i = 0; i < len; i++) {
                    if (StringUtils.isEquals(s1.substring(i, i + 1),
                            bin.substring(i, i + 1))) {
                        rank += 100;
                    }
                }
                // Replaces the match pattern with its score, so after this loop the map holds
                // scores keyed by format id.
                formatList.put(key, rank + "");
            }

            // A model whose format id is not in the map gets its rank plus 0. The sort below is
            // stable, so models with equal scores keep the order the data source gave them.
            for (int i = 0; i < list.size(); i++) {
                Model md = list.get(i);
                String m_format_id = md.getM_format_id();
                String formatScore = formatList.get(Integer.valueOf(m_format_id));
                int score = Integer.parseInt(md.getM_rank()) +
                        (formatScore != null ? Integer.parseInt(formatScore) : 0);
                //在此将最终结果计算出来，放在一个类中
                list.get(i).setOnKeyPairScore(score);
            }
            // 按得分从高到低排序
            Collections.sort(list, (lhs, rhs) -> rhs.getOnKeyPairScore() - lhs.getOnKeyPairScore());

            for (int i = 0; i < Math.min(5, list.size()); i++) {
                System.out.println(list.get(i));
            }
            if (list.size() > 0)
                return list.get(0);
            else
                return null;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }


    /**
     * Each hex digit becomes exactly four bits. For example, '5' gives "101", which is padded to
     * "0000101" and then cut to "0101", so "A3" becomes "10100011". A null or odd-length input
     * returns null. A character that is not a hex digit throws NumberFormatException, which the
     * callers catch.
     */
    public static String hex2binString(String hexS) {
        if (hexS == null || hexS.length() % 2 != 0) {
            return null;
        }

        String binS = "";
        String tempS;
        for (int i = 0; i < hexS.length(); i++) {
            tempS = Integer.toBinaryString(Integer.parseInt(
                    hexS.substring(i, i + 1), 16));
            tempS = "0000" + tempS;
            tempS = tempS.substring(tempS.length() - 4);
            binS += tempS;
        }
        return binS;
    }

    /**
     * Uses device id 1 when the caller gives none.
     */
    @Override
    public Model get(String hexCode) {
        return getModelByCodeAndDeviceId(hexCode, 1);
    }

    @Override
    public Model get(String hexCode, int dbDeviceId) {
        return getModelByCodeAndDeviceId(hexCode, dbDeviceId);
    }

}
