/*
 * Checks how ReportState.applyState moves between idle and busy, and that busy sets stopped on the
 * five parts reached through m while a return to idle clears it.
 */
package com.bytedance.sdk.openadsdk.core.report;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.openadsdk.core.m;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReportStateTest {

    @Test
    public void busyStateStopsTheSdkPartsAndIdleStartsThem() {
        ReportState.applyState(1);
        ReportState.applyState(2);
        assertFalse(ReportState.isIdle());
        assertTrue(m.c().stopped && m.d().stopped && m.e().stopped && m.g().stopped && m.i().stopped);

        // State 7 also leaves it not idle; only a later 1 restores idle.
        ReportState.applyState(7);
        assertFalse(ReportState.isIdle());

        ReportState.applyState(1);
        assertTrue(ReportState.isIdle());
        assertFalse(m.c().stopped || m.i().stopped);
    }
}
