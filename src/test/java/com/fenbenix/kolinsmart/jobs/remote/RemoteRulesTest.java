/*
 * Checks the lookups behind the remote screens without opening any screen. It covers
 * AirCalculate's temperature and mode steps and the key index they give for each table size,
 * PressKeySequence rows and TvSequence labels, pinyin sorting and search over brand names, and
 * RemoteLocalDataSource's brands, models and key-table sizes.
 */
package com.fenbenix.kolinsmart.jobs.remote;

import static org.junit.Assert.assertEquals;

import com.fenbenix.kolinsmart.AppHost;
import com.fenbenix.kolinsmart.bean.AdapterPYinItem;
import com.fenbenix.kolinsmart.bean.PressKeySequence;
import com.fenbenix.kolinsmart.outsideremotelib.Brands;
import com.fenbenix.kolinsmart.outsideremotelib.Model;
import com.fenbenix.kolinsmart.outsideremotelib.PinyinComparator;
import com.fenbenix.kolinsmart.outsideremotelib.db.RemoteLocalDataSource;
import com.fenbenix.kolinsmart.outsideremotelib.newremotecodeconfig.AirCalculate;
import com.fenbenix.kolinsmart.outsideremotelib.newremotecodeconfig.TvSequence;
import com.fenbenix.kolinsmart.utils.PingYinUtil;
import com.fenbenix.kolinsmart.utils.SearchUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the IR remote jobs rest on: the air conditioner's state, key rows, pinyin, the code db. */
@RunWith(RobolectricTestRunner.class)
public class RemoteRulesTest {
    private final AppHost host = new AppHost(); // fresh app singletons (the code db)

    @Test
    public void theAirConditionerStateWrapsAndStopsAtItsLimits() {
        AirCalculate air = new AirCalculate();
        // Ten presses up go past the top, and the index stops at 14.
        for (int i = 0; i < 10; i++) air.BtempPlus_CLICK();
        assertEquals(14, air.getC_temp()); // 30 degrees, no further
        // Twenty presses down go past the bottom, and the index stops at 0.
        for (int i = 0; i < 20; i++) air.BtempSub_CLICK();
        assertEquals(0, air.getC_temp()); // 16 degrees, no further
        // Five presses land on mode 1, so the mode cycles back to the start instead of stopping at
        // its last value.
        for (int i = 0; i < 5; i++) air.Bmode_CLICK();
        assertEquals(1, air.getC_mode());
        // The temperature index is degrees minus 16: 16 degrees is 0, 30 is 14, and 25 gives 9.
        air.Btemp_CLICK(25);
        assertEquals(9, air.getC_temp());
        // 14-key table: a lowered temperature is key 8; 3000-state table: 1 + mode*300 + temp*20
        assertEquals(8, air.ACgetKIndex(14));
        // With mode 1 and temperature index 9, the index is 1 + 1*300 + 9*20 = 481.
        assertEquals(1 + 300 + 180, air.ACgetKIndex(3000));
        assertEquals(0, air.ACgetKIndex(27));
    }

    @Test
    public void keyLabelsMapToTheirRowsAndBack() {
        String power = RuntimeEnvironment.getApplication().getString(com.fenbenix.kolinsmart.R.string.power_source);
        // Rows depend on the remote type. For type 2, the TV, the power label is row 1, key "1" is
        // row 16, and an unknown label gives -1.
        assertEquals(1, PressKeySequence.getRow(2, power));
        assertEquals(16, PressKeySequence.getRow(2, "1"));
        assertEquals(-1, PressKeySequence.getRow(2, "no such key"));
        assertEquals(-1, PressKeySequence.getRow(1, power)); // the air conditioner has no rows
        assertEquals(power, new TvSequence().getKey("1"));
        // An unknown key gives an empty label rather than null.
        assertEquals("", new TvSequence().getKey("99"));
    }

    @Test
    public void brandsSortAndAreFoundByPinyinOrName() {
        ArrayList<AdapterPYinItem> items = new ArrayList<>();
        for (String name : new String[]{"海信", "长虹", "Sony", "创维"}) {
            items.add(new AdapterPYinItem(name, PingYinUtil.getPingYin(name), items.size()));
        }
        Collections.sort(items, new PinyinComparator());
        assertEquals("[创维, 海信, Sony, 长虹]", names(items));
        // match2 finds items by part of their pinyin, by a Chinese character or by a Latin name.
        // haiz matches nothing, and an empty query returns every item in sorted order.
        assertEquals("[海信]", names(SearchUtil.match2("haix", items)));
        assertEquals("[海信]", names(SearchUtil.match2("海", items)));
        assertEquals("[Sony]", names(SearchUtil.match2("so", items)));
        assertEquals("[]", names(SearchUtil.match2("haiz", items)));
        assertEquals("[创维, 海信, Sony, 长虹]", names(SearchUtil.match2("", items)));
    }

    /**
     * Turns the items into their names so a whole list can be compared as one string.
     */
    private static String names(List<AdapterPYinItem> items) {
        List<String> names = new ArrayList<>();
        for (AdapterPYinItem item : items) names.add(item.getName());
        return names.toString();
    }

    @Test
    public void theCodeDbAnswersBrandsModelsAndKeyTables() {
        RemoteLocalDataSource db = new RemoteLocalDataSource();
        // Type 2 has four brands, and each of the first brand's three models pairs a code with a
        // key-file number.
        List<Brands> tvBrands = db.getBrandsByDeviceId(2);
        assertEquals(4, tvBrands.size());
        List<String> codes = new ArrayList<>();
        for (Model model : db.getModelByBrands(tvBrands.get(0))) codes.add(model.getM_code() + "/" + model.getM_keyfile());
        assertEquals("[0201/201, 0202/202, 0203/203]", codes.toString());
        // The key-table size for a type and model is 14 for air model 101 and 3000 for 102, the
        // same sizes ACgetKIndex takes above; a pair with no table gives -1.
        assertEquals(14, db.getDbSequenceByServerRemoteKey(1, 101));
        assertEquals(3000, db.getDbSequenceByServerRemoteKey(1, 102));
        assertEquals(-1, db.getDbSequenceByServerRemoteKey(2, 101));
        assertEquals(10, db.getModelsByDeviceId(5).size());
    }
}
