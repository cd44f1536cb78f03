/*
 * Turns a comma-separated list of English day names into a localized label for display. The label
 * is the everyday, workday or weekend text when the days match those patterns. Otherwise it is the
 * short names of the recognized days, sorted from Sunday to Saturday and joined with "、".
 */
package com.fenbenix.kolinsmart.utils.serverdataconvert;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.app.AppContext;
import com.fenbenix.kolinsmart.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WeekenToShow {
    public static String singleWord(String sByWeek) {
        // Empty input falls back to the Monday label.
        if (StringUtils.isEmpty(sByWeek)) {
            return AppContext.getContext().getResources().getString(R.string.mon);
        }
        // The array order, with Sunday at 0 and Saturday at 6, must match the positions set by the
        // first switch below, because those positions are used as indexes into it.
        String[] week={AppContext.getContext().getResources().getString(R.string.sun),
                AppContext.getContext().getResources().getString(R.string.mon),
                AppContext.getContext().getResources().getString(R.string.tues),
                AppContext.getContext().getResources().getString(R.string.wed),
                AppContext.getContext().getResources().getString(R.string.thur),
                AppContext.getContext().getResources().getString(R.string.fri),
                AppContext.getContext().getResources().getString(R.string.sat)
        };
        String result = AppContext.getContext().getResources().getString(R.string.mon);
        try {
            String s = sByWeek;
            // Only one trailing comma is removed, so "Monday,Friday," splits into two names.
            if (sByWeek.endsWith(",")) {
                s = sByWeek.substring(0, sByWeek.length() - 1);
            }

            String[] w = s.split(",");
            // This checks only the count of entries, so any seven comma-separated entries give the
            // everyday label, even unrecognized or repeated names.
            if (w.length == 7) {
                return AppContext.getContext().getResources().getString(R.string.everyday);
            }
            StringBuilder sb = new StringBuilder();
            final List<Integer> index = new ArrayList<>();
            int workday = 0, weekend = 0;
            for (int i = 0; i < w.length; i++) {
                int pos = -1;
                // Matching is exact and case-sensitive, so names such as "monday" or " Monday"
                // keep pos at -1 and are skipped.
                switch (w[i]) {
                    case "Sunday":
                        pos = 0;
                        break;
                    case "Monday":
                        pos = 1;
                        break;
                    case "Tuesday":
                        pos = 2;
                        break;
                    case "Wednesday":
                        pos = 3;
                        break;
                    case "Thursday":
                        pos = 4;
                        break;
                    case "Friday":
                        pos = 5;
                        break;
                    case "Saturday":
                        pos = 6;
                        break;
                    default:
                        break;
                }
                // Sunday and Saturday add to the weekend count and Monday to Friday add to the
                // workday count. Repeated names are added again, so "Monday,Monday" counts 2
                // workdays and lists Monday twice.
                switch (pos) {
                    case 0:
                        index.add(0);
                        weekend++;
                        break;
                    case 6:
                        index.add(6);
                        weekend++;
                        break;
                    case 1:
                        index.add(1);
                        workday++;
                        break;
                    case 2:
                        index.add(2);
                        workday++;
                        break;
                    case 3:
                        index.add(3);
                        workday++;
                        break;
                    case 4:
                        index.add(4);
                        workday++;
                        break;
                    case 5:
                        index.add(5);
                        workday++;
                        break;
                    default:
                        break;
                }
            }
            // For example, "Saturday,Sunday" gives weekend 2 and workday 0, so the weekend label
            // is returned.
            if (workday == 5 && weekend == 0)
                return AppContext.getContext().getResources().getString(R.string.workday);
            if (weekend == 2 && workday == 0)
                return AppContext.getContext().getResources().getString(R.string.weekend);
            // Sorting puts the labels in week order. For example, "Saturday,Monday,Wednesday"
            // gives indexes 6, 1, 3, which sort to 1, 3, 6 and produce the Monday, Wednesday and
            // Saturday labels.
            Collections.sort(index);
            for (Integer temp : index) {
                sb.append(week[temp] + "、");
            }
            result = sb.toString();
            if (result.endsWith("、")) {
                result = result.substring(0, result.length() - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public static boolean isEmptyDay(String sByWeek) {
        if (StringUtils.isEmpty(sByWeek))
            return true;
        else
            return false;
    }
}
