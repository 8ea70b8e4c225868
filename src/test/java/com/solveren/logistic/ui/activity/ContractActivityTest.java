/*
 * Checks that the contract link on both the register and login screens starts ContractActivity.
 * The screen opened with the login screen's intent must show its title and the full text of the
 * contract asset, and its back button must finish it.
 */
package com.solveren.logistic.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.solveren.logistic.AppTestBase;
import com.solveren.logistic.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 4: the contract screen, opened from login and register, shows the contract and closes by its back button. */
public class ContractActivityTest extends AppTestBase {

    /**
     * Taps the contract link and returns the started intent after checking that it targets
     * ContractActivity.
     */
    private static Intent openContract(Activity from) {
        from.findViewById(R.id.contract_view).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(ContractActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void opensFromLoginAndRegisterAndShowsTheContract() throws Exception {
        openContract(Robolectric.setupActivity(RegisterActivity.class));
        Intent intent = openContract(Robolectric.setupActivity(LoginActivity.class));

        ContractActivity contract = Robolectric.buildActivity(ContractActivity.class, intent).setup().get();
        assertEquals("用户协议", ((TextView) contract.findViewById(R.id.title_info)).getText().toString());
        // Reads the asset file from the source tree, relative to the directory the tests run in,
        // to compare it with the text shown.
        String text = new String(Files.readAllBytes(Paths.get("src/main/assets/contract.txt")), StandardCharsets.UTF_8);
        // Requires a non-empty file, since an empty one would let the equality check pass on an
        // empty screen.
        assertTrue(text.length() > 0);
        assertEquals(text, ((TextView) contract.findViewById(R.id.contract_text)).getText().toString());
        contract.findViewById(R.id.tittle_back).performClick();
        assertTrue(contract.isFinishing());
    }
}
