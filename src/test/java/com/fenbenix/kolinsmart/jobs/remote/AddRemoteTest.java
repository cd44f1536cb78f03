/*
 * Robolectric tests for adding an IR remote through AwRemoteHome. In the first test, the user
 * searches for a brand by pinyin, steps through its models with a test key and saves a named
 * remote. In the second, an empty name is refused and nothing is saved. In the third, a captured
 * signal is matched by one-key pairing, tested and saved. Each outcome is checked in AwCloud's
 * remotes for AwRemoteHome.PHONE.
 */
package com.fenbenix.kolinsmart.jobs.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fenbenix.kolinsmart.AppHost;
import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.mvp.ui.activity.MainActivity;
import com.fenbenix.kolinsmart.StandIns;
import com.fenbenix.kolinsmart.mvp.ui.activity.AddRemoteSelectBrandActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.aw.AwCloud;

/** R1, R2: adding an IR remote by type, brand and model, or by one-key pairing. */
@RunWith(RobolectricTestRunner.class)
public class AddRemoteTest {
    private final AppHost host = new AppHost();
    /**
     * Created in setUp once StandIns.start() has run, so each test gets a fresh home.
     */
    private AwRemoteHome home;

    @Before
    public void setUp() throws Exception {
        StandIns.start();
        home = new AwRemoteHome(host);
    }

    @After
    public void tearDown() {
        host.shutDown();
        StandIns.stop();
    }

    /**
     * Reads the remotes array that AwCloud currently holds for AwRemoteHome.PHONE.
     */
    private JsonArray remotes() {
        return AwCloud.snapshot(AwRemoteHome.PHONE).getAsJsonArray("remotes");
    }

    @Test
    public void aBrandFoundByPinyinIsSteppedThroughWithTheTestKeyAndSaved() {
        Activity types = home.addRemote();
        assertTrue(AppHost.describe(types), AppHost.describe(types).contains("TV | TV box"));
        // Type index 0 is the "TV | TV box" entry asserted just above.
        home.clickItem((RecyclerView) types.findViewById(R.id.rv_select_type), 0, 300);
        Activity brands = home.clickInDialog(R.id.dialog_brand, 1500);
        ((EditText) brands.findViewById(R.id.search_content)).setText("hai");
        // Waits 1000 ms for the typed "hai" to filter the brand list.
        host.settle(1000);
        ListView list = brands.findViewById(R.id.list);
        // The search must narrow the list to exactly one brand.
        assertEquals(1, list.getCount());
        list.performItemClick(null, 0, 0);
        Activity models = host.settle(1500);
        assertEquals(AddRemoteSelectBrandActivity.class, models.getClass());
        // The model screen opens on model 1 of 3.
        assertTrue(AppHost.describe(models), AppHost.describe(models).contains("1/3 | Next | Next | 海信 LED25"));
        home.click(models.findViewById(R.id.down), 1000);
        assertTrue(AppHost.describe(models), AppHost.describe(models).contains("2/3 | Next | Next | 海信 LED30"));
        // Stepping down to model 2 of 3 sends its test key, key 1 of type 2, model 202.
        assertEquals("library@IR0001 key=1 code=type=2;model=202", home.lastCommand().toString());

        // Next, then the confirm button in the test dialog, leads to the name dialog.
        home.click(models.findViewById(R.id.next), 300);
        home.clickInDialog(R.id.dialog_test_remote_confirm, 300);
        ((EditText) AwRemoteHome.dialog().findViewById(R.id.et_dialog_input)).setText("Bedroom TV");
        assertEquals("saved, the add-remote screens close onto the home", MainActivity.class, home.clickInDialog(R.id.tv_dialog_confirm, 2000).getClass());
        JsonObject saved = remotes().get(0).getAsJsonObject();
        assertEquals("Bedroom TV", saved.get("title").getAsString());
        assertEquals(2, saved.get("type").getAsInt());
        // The type and model saved are those of the model shown when Next was pressed.
        assertEquals(202, saved.get("model").getAsInt());
    }

    @Test
    public void anEmptyNameIsRefused() {
        Activity types = home.addRemote();
        home.clickItem((RecyclerView) types.findViewById(R.id.rv_select_type), 0, 300);
        // dialog_mode leads straight to a list of models, with no brand step.
        Activity models = home.clickInDialog(R.id.dialog_mode, 2000);
        ((ListView) models.findViewById(R.id.list)).performItemClick(null, 0, 0);
        ((EditText) AwRemoteHome.dialog().findViewById(R.id.et_dialog_input)).setText("");
        home.clickInDialog(R.id.tv_dialog_confirm, 1000);
        // The name dialog stays open and the toast names the error.
        assertTrue(AwRemoteHome.dialog().isShowing());
        assertEquals(models.getString(R.string.input_can_not_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(0, remotes().size());
    }

    @Test
    public void oneKeyPairingMatchesTheSignalToAModelThatIsTestedAndSaved() {
        Activity types = home.addRemote();
        // Picks type index 6 for one-key pairing.
        home.clickItem((RecyclerView) types.findViewById(R.id.rv_select_type), 6, 300);
        Activity pair = home.clickInDialog(R.id.dialog_one_key, 1000);
        // the air conditioner's remote is pointed at the IR controller: a code of the library's format 3
        AwCloud.irSignal(AwRemoteHome.IR, "21,35,90,8C,EF,1F,F2,0F,1A,E7,1E,07,AC,FC,31,57,B7,03,89,20,8C,77,81,B4,E0,24,EA,22");
        // Pressing start lets the pairing read the signal given to IR0001 above.
        home.tap(pair.findViewById(R.id.start), 2000);
        home.clickInDialog(R.id.dialog_test_remote_center, 1000);
        // power pressed (on to off), in the 15000-state key table of model 103
        assertEquals("library@IR0001 key=9801 code=type=1;model=103", home.lastCommand().toString());
        home.clickInDialog(R.id.dialog_test_remote_confirm, 300);
        // On this path the name dialog is a MaterialDialog, so the name goes into its input and is
        // saved with its positive button.
        MaterialDialog name = (MaterialDialog) AwRemoteHome.dialog();
        name.getInputEditText().setText("Study AC");
        home.click(name.getActionButton(DialogAction.POSITIVE), 2000);
        JsonObject saved = remotes().get(0).getAsJsonObject();
        assertEquals("Study AC", saved.get("title").getAsString());
        assertEquals(1, saved.get("type").getAsInt());
        // The saved type 1 and model 103 match the library command sent during the test.
        assertEquals(103, saved.get("model").getAsInt());
    }
}
