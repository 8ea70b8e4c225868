/*
 * Calls two RemoteApi requests straight against the test server. registerInfo uploads a
 * registration with five photo paths, and the stored record is then read back through userInfo.
 * getBoxList returns the box-type list. Each result is caught in a one-slot array that the
 * subscriber fills, and the test waits until that slot is set before asserting on it.
 */
package com.solveren.logistic.api;

import android.graphics.Bitmap;

import com.solveren.logistic.AppTestBase;
import com.solveren.logistic.data.Result.BaseResult;
import com.solveren.logistic.data.Result.BoxListResult;
import com.solveren.logistic.data.Result.UserInfoResult;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Job 18: the calls no screen reaches yet answer from the server. */
public class RemoteApiTest extends AppTestBase {

    @Test
    public void registerInfoIsStoredAndBoxListServed() throws Exception {
        // Writes a real 8 by 8 PNG to the app cache so that every photo argument points at an
        // existing image file.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String p = photo.getPath();
        BaseResult[] stored = new BaseResult[1];
        // The same path is passed for all five photos; the integer flags come back below as the
        // double-box string "1" and the pay type 3.
        RemoteApi.registerInfo("2", "李强", "330200199001011234", "浙B67890", "浙江 宁波", "40GP", "1200",
                1, 0, 3, p, p, p, p, p).subscribe(r -> stored[0] = r);
        await(() -> stored[0] != null);
        assertTrue(stored[0].isSuccess());

        UserInfoResult.RRinfoBean r = userInfo("2").getR_rinfo();
        assertEquals("330200199001011234", r.getUr_pcardid());
        assertEquals("40GP", r.getUr_custombox());
        assertEquals("1", r.getUr_isdoublebox());
        assertEquals(3, r.getUr_paytype());
        // A non-empty car image field shows that an uploaded photo was stored with the record.
        assertNotEquals("", r.getUr_carimg_1());

        BoxListResult[] boxes = new BoxListResult[1];
        RemoteApi.getBoxList().subscribe(b -> boxes[0] = b);
        await(() -> boxes[0] != null);
        // The server returns six box types; the first name is checked to confirm the list's order.
        assertEquals(6, boxes[0].getBoxlist().size());
        assertEquals("20尺普柜", boxes[0].getBoxlist().get(0).getSb_name());
    }
}
