package com.fenbenix.kolinsmart.apmatchnet.dataanaly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.apmatchnet.bean.DeviceMatchBean;
import com.fenbenix.kolinsmart.apmatchnet.dataanaly.impl.DataAnalysisImpl;
import com.fenbenix.kolinsmart.apmatchnet.dataanaly.impl.DataPacketImpl;
import com.fenbenix.kolinsmart.app.AppContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The device's SoftAP / UDP replies are read by DataAnalysisImpl: a frame that DataPacketImpl
 * writes reads back with its command and parameters in order, and a frame with a wrong check is
 * refused.
 */
@RunWith(RobolectricTestRunner.class)
public class DataAnalysisImplTest {

    @Before
    public void setUp() {
        AppContext.setContext(RuntimeEnvironment.getApplication());
    }

    /** A reply as the device sends it: id, type, version, user, add type, path, port. */
    private static byte[] reply(short cmd) {
        DataPacketImpl packet = new DataPacketImpl(cmd);
        packet.addStringParam("dev-0001");
        packet.addByteParam((byte) 1);
        packet.addShortParam((short) 1019);
        packet.addByteParam((byte) 0);
        packet.addByteParam((byte) 1);
        packet.addStringParam("path");
        packet.addShortParam((short) 8989);
        return packet.getDataPacket();
    }

    @Test
    public void frameWrittenByDataPacketImplReadsBack() {
        byte[] frame = reply((short) 2);
        List<String> seen = new ArrayList<>();
        DataAnalysisImpl[] analysis = new DataAnalysisImpl[1];
        analysis[0] = new DataAnalysisImpl((cmd, data) -> seen.add(cmd + " " + analysis[0].getStringParam()
                + " " + analysis[0].getByteParam() + " " + analysis[0].getShortParam()
                + " " + analysis[0].getByteParam() + " " + analysis[0].getByteParam()
                + " " + analysis[0].getStringParam() + " " + analysis[0].getShortParam()));

        // Bytes before the head are skipped; a frame split over two reads is joined; the zeros
        // after it (a whole UDP receive buffer) are dropped.
        analysis[0].addDataToBuff(new byte[]{0x01, 0x02});
        analysis[0].addDataToBuff(frame, 10);
        byte[] rest = new byte[1024];
        System.arraycopy(frame, 10, rest, 0, frame.length - 10);
        analysis[0].addDataToBuff(rest);

        assertEquals(Arrays.asList("2 dev-0001 1 1019 0 1 path 8989"), seen);

        DeviceMatchBean bean = new DataAnalysisImpl().analysisToBean(frame, frame.length);
        assertEquals(2, bean.cmd);
        assertEquals("dev-0001", bean.id);
        assertEquals(1, bean.type);
        assertEquals(1019, bean.version);
    }

    @Test
    public void frameWithWrongCheckIsRefused() {
        byte[] frame = reply((short) 1);
        byte[] badCheck = frame.clone();
        badCheck[frame.length - 4] ^= 0x01;
        byte[] badData = frame.clone();
        badData[13] ^= 0x10;

        int[] calls = {0};
        DataAnalysisImpl analysis = new DataAnalysisImpl((cmd, data) -> calls[0]++);
        analysis.addDataToBuff(badCheck);
        analysis.addDataToBuff(badData);
        assertEquals(0, calls[0]);
        assertNull(new DataAnalysisImpl().analysisToBean(badCheck, badCheck.length));
        assertNull(new DataAnalysisImpl().analysisToBean(badData, badData.length));

        // The refused bytes do not block the next good frame.
        analysis.addDataToBuff(frame);
        assertEquals(1, calls[0]);
    }

    @Test
    public void replyWithoutParametersReportsIt() {
        byte[] bare = new DataPacketImpl((short) 3).getDataPacket();
        try {
            new DataAnalysisImpl().analysisToBean(bare, bare.length);
            throw new AssertionError("no exception");
        } catch (RuntimeException e) {
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_other_parameter), e.getMessage());
        }
    }
}
