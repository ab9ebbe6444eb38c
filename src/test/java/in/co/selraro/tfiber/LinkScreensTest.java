/*
 * Robolectric tests for screens of link rows reached from main-screen tiles. Each test opens its
 * screen through MainTiles.open, clicks rows, and reads the intents they start. Apps that should
 * handle a click are registered first with MainTiles.install. Where both outcomes matter, the test
 * clicks once before the install and again after it.
 */
package in.co.selraro.tfiber;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Screens of rows: my computer, survey, education with T-SAT, bill payments, e-commerce. */
@RunWith(RobolectricTestRunner.class)
public class LinkScreensTest {
    @Test
    public void myComputerTilesOpenTheVdiStorePageThenLinks() {
        MyComputerActivity screen = MainTiles.open(MyComputerActivity.class, 2131427883).get();
        // With no VDI app installed, the first tile opens its store listing. The other tiles open
        // URLs held in the activity's own fields, so the test follows those fields rather than
        // fixed text.
        MainTiles.assertRowsView(screen, new int[] {2131427946, 2131428132, 2131427684, 2131427682, 2131427685, 2131427595},
                "market://details?id=com.tfiber_vdi", screen.walletUrl, screen.docsUrl, screen.gmailUrl,
                screen.spreadsheetsUrl, screen.epaperUrl);
    }

    @Test
    public void myComputerFirstTileStartsTheInstalledVdiApp() {
        // Once a launcher activity is registered for the package, the same tile starts it
        // directly; .Main is the class name install gives it.
        MainTiles.install("com.tfiber_vdi", Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER, null);
        MyComputerActivity screen = MainTiles.open(MyComputerActivity.class, 2131427883).get();
        screen.findViewById(2131427946).performClick();
        assertEquals("com.tfiber_vdi.Main", MainTiles.started(screen).getComponent().getClassName());
    }

    @Test
    public void billPaymentAndEcommerceRowsOpenTheirLinks() {
        BillPaymentsActivity bills = MainTiles.open(BillPaymentsActivity.class, 2131427453).get();
        // Each row must start an ACTION_VIEW intent whose data is the URL field paired with it by
        // position.
        MainTiles.assertRowsView(bills, new int[] {R.id.electricity_bill_link, R.id.meeseva_link, R.id.tgnpdcl_link},
                bills.electricityBillUrl, bills.meesevaUrl, bills.tgnpdclUrl);
        EcommerceActivity shops = MainTiles.open(EcommerceActivity.class, 2131427583).get();
        MainTiles.assertRowsView(shops, new int[] {R.id.amazon_link, R.id.flipkart_link, R.id.myntra_link},
                shops.amazonUrl, shops.flipkartUrl, shops.myntraUrl);
    }

    @Test
    public void eachSurveyAnswerHidesTheSurveyAndShowsOnlySuccess() {
        // A fresh survey is opened for each answer so that the second click is not made on an
        // already hidden survey.
        for (int answer : new int[] {R.id.answer_yes, R.id.answer_no}) {
            SurveyActivity survey = MainTiles.open(SurveyActivity.class, 2131428062).get();
            survey.findViewById(answer).performClick();
            assertEquals(View.GONE, survey.surveyContainer.getVisibility());
            assertEquals(View.VISIBLE, survey.successView.getVisibility());
            // The failure view stays hidden whichever answer is picked.
            assertEquals(View.GONE, survey.failureView.getVisibility());
        }
    }

    @Test
    public void tsatRowsPlayTheirChannelAndLinkRowsOpenTheirPages() {
        EducationActivity screen = MainTiles.open(EducationActivity.class, 2131427587).get();
        int[] rows = {R.id.pg_link, R.id.ug_link};
        String[] channels = {"VIDYA", "NIPUNA"};
        // Row i pairs with channels[i]: pg_link gives VIDYA and ug_link gives NIPUNA. The queued
        // URL is checked against the lower-cased channel name.
        for (int i = 0; i < 2; i++) {
            screen.findViewById(rows[i]).performClick();
            Intent started = MainTiles.started(screen);
            assertEquals(channels[i], started.getStringExtra("tsat"));
            // The intent the row started is passed to TsatActivity, so the tsat extra decides
            // which stream gets queued.
            TsatActivity tsat = Robolectric.buildActivity(TsatActivity.class, started).setup().get();
            String url = tsat.player.getCurrentMediaItem().localConfiguration.uri.toString();
            assertEquals("http://stream.example:8088/hls/tsat_" + channels[i].toLowerCase() + ".m3u8", url);
            // setup runs onResume, which calls play, so playWhenReady must already be true.
            assertTrue(tsat.player.getPlayWhenReady());
        }
        MainTiles.assertRowsView(screen, new int[] {R.id.competitive_link, R.id.gk_link}, screen.ndlUrl, screen.scertUrl);
    }

    @Test
    public void youtubeRowsToastWithoutTheTvAppAndStartItWhenPresent() {
        EducationActivity screen = MainTiles.open(EducationActivity.class, 2131427587).get();
        // Before any app is registered for these links, the click shows a toast and starts
        // nothing.
        screen.findViewById(R.id.programing_link).performClick();
        assertEquals("No YouTube app found.", ShadowToast.getTextOfLatestToast());
        assertNull(MainTiles.started(screen));

        // The TV app is registered for the link scheme these rows use. Both rows must then target
        // its package, with each row's video id in the data.
        MainTiles.install("com.google.android.youtube.tv", Intent.ACTION_VIEW, Intent.CATEGORY_DEFAULT, "vnd.youtube");
        int[] rows = {R.id.programing_link, R.id.library_link};
        String[] videos = {"jXcM2Ou07WQ", "U9nFsPTwaAY"};
        for (int i = 0; i < 2; i++) {
            screen.findViewById(rows[i]).performClick();
            Intent started = MainTiles.started(screen);
            assertEquals("com.google.android.youtube.tv", started.getPackage());
            assertEquals("vnd.youtube://" + videos[i], started.getDataString());
        }
    }
}
