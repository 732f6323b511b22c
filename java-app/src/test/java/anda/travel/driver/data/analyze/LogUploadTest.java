package anda.travel.driver.data.analyze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import anda.travel.driver.common.Application;
import anda.travel.driver.module.LoggedInTestBase;
import anda.travel.network.entity.AnalyzeLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The help screen's "upload error log" (HelpCenterPresenter.uploadErrorLog): the app's stored logs
 * go to the server in one file and are removed once the server took it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LogUploadTest extends LoggedInTestBase {

    @Test
    public void storedLogsAreUploadedAndRemoved() throws Exception {
        logIn();
        AnalyzeLog log = new AnalyzeLog();
        log.setTime(System.currentTimeMillis() - 1000);
        log.setTitle("socket");
        log.setContent("连接断开");
        assertTrue(log.save());
        assertEquals(1, DataSupport.findAll(AnalyzeLog.class).size());

        Application.getAppComponent().getAnalyzeRepository().uploadLogData();
        assertTrue("logs not uploaded", waitFor(() -> DataSupport.findAll(AnalyzeLog.class).size() == 0));
    }
}
