/*
 * Tests the news screens end to end under Robolectric. Before each test the files from stubs/feeds
 * are copied to a temporary folder and served by FeedServer. The JVM's HTTP proxy settings send
 * the app's http requests there, so the feed addresses in the activities stay as written.
 * AsyncTask work waits on a paused executor, so a load runs only when finishLoading drains it.
 * openKabar24 and changeFeed start loads, and titles reads the rows of the list that opens.
 */
package news.liverpool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import feedserver.FeedServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import news.liverpool.parser.RSSFeed;
import news.liverpool.parser.RSSItem;
import news.liverpool.parser.RSSParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowToast;
import org.xmlpull.v1.XmlPullParserException;

/**
 * The news tabs, the feed list and the post view, with the news sites served by stubs/feedserver.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

	/**
	 * The titles in the first tab's served feed, in document order.
	 */
	private static final List<String> KABAR24 = Arrays.asList("Liverpool menang 2-0 di Anfield", "Jadwal Liverpool pekan depan");

	/**
	 * A fresh folder for each test, so a test may rewrite served files without touching
	 * stubs/feeds or the other tests.
	 */
	@Rule
	public TemporaryFolder feeds = new TemporaryFolder();
	private HttpServer server;
	private final PausedExecutorService background = new PausedExecutorService();

	@Before
	public void startFeedServer() throws IOException {
		for (File feed : new File("stubs/feeds").listFiles()) {
			Files.copy(feed.toPath(), new File(feeds.getRoot(), feed.getName()).toPath());
		}
		// Port 0 takes any free port, which is read back below for the proxy setting.
		server = FeedServer.start(feeds.getRoot(), 0);
		// With these properties, URL.openStream sends http requests to this server, which gets the
		// site's name in the Host header and picks the file by it.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		// Loads queue here instead of running at once, so each test decides when a load finishes.
		ShadowPausedAsyncTask.overrideExecutor(background);
	}

	@After
	public void stopFeedServer() {
		server.stop(0);
	}

	/** Lets the feed loads finish, and starts the feed list that they open, or gives null. */
	private ListActivity finishLoading() {
		// runAll runs the queued doInBackground calls; idling then runs their onPostExecute, which
		// is posted to the main looper.
		background.runAll();
		shadowOf(Looper.getMainLooper()).idle();
		// Takes the next started intent; it is null when a load failed or started nothing, and
		// then no list is built.
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		if (next == null) {
			return null;
		}
		assertEquals(ListActivity.class.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(ListActivity.class, next).setup().get();
	}

	private static List<String> titles(ListActivity list) {
		ListView rows = (ListView) list.findViewById(R.id.list_view);
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < rows.getAdapter().getCount(); i++) {
			TextView title = (TextView) rows.getAdapter().getView(i, null, rows).findViewById(R.id.title);
			titles.add(title.getText().toString());
		}
		return titles;
	}

	/** Opens the Kabar 24 tab's activity as the device would, and the list that it loads. */
	private ListActivity openKabar24() {
		// Under Robolectric the tab host only records its tabs, so the current tab, the first by
		// default, is built by hand from its intent; its onCreate starts the load.
		HalamanTab tabs = Robolectric.buildActivity(HalamanTab.class).setup().get();
		Intent tab = shadowOf(shadowOf(tabs.getTabHost()).getCurrentTabSpec()).getContentAsIntent();
		Robolectric.buildActivity(Kabar24.class, tab).setup();
		return finishLoading();
	}

	/** Answers the CHANGE FEED dialog with the given address. */
	private static void changeFeed(ListActivity list, String address) {
		// Menu item 0 must open the address dialog; the view it was given is the EditText typed
		// into below.
		shadowOf(list).clickMenuItem(0);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText(address);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The dialog delivers the button click through the main looper, so the click runs only
		// after this idle.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void tabsOpenTheirSitesFeeds() {
		HalamanTab tabs = Robolectric.buildActivity(HalamanTab.class).setup().get();
		TabHost host = tabs.getTabHost();
		assertEquals(0, host.getCurrentTab());
		String[] labels = {"Kabar 24", "Okezone", "Goal", "Antara News"};
		Class<?>[] contents = {Kabar24.class, activity_cal_tab.class, Goal.class, Antara.class};
		for (int i = 0; i < labels.length; i++) {
			host.setCurrentTab(i);
			ShadowTabHost.ShadowTabSpec spec = shadowOf(shadowOf(host).getCurrentTabSpec());
			assertEquals(labels[i], spec.getIndicatorLabel());
			assertEquals(contents[i].getName(), spec.getContentAsIntent().getComponent().getClassName());
		}

		// About must start the About screen, and building that screen shows its layout inflates.
		tabs.findViewById(R.id.about).performClick();
		Intent about = shadowOf(tabs).getNextStartedActivity();
		assertEquals(About.class.getName(), about.getComponent().getClassName());
		Robolectric.buildActivity(About.class, about).setup();

		assertEquals(KABAR24, titles(openKabar24()));
	}

	@Test
	public void changeFeedShowsTheNewFeed() {
		ListActivity list = openKabar24();
		changeFeed(list, "http://www.antaranews.com/rss/terkini");
		assertEquals(Arrays.asList("Suporter Liverpool padati nonton bareng di Jakarta", "Liverpool umumkan tur pramusim ke Asia"),
				titles(finishLoading()));
	}

	@Test
	public void changeFeedWithoutAFeedKeepsTheList() {
		ListActivity list = openKabar24();
		// An empty address is refused with a toast before any load starts, so no list opens.
		changeFeed(list, "");
		assertNull(finishLoading());
		assertNotNull(ShadowToast.getTextOfLatestToast());

		// Cleared so that the next check proves a new toast was shown.
		ShadowToast.reset();
		// No file is served for this host, so the server answers 404 and openStream throws. The
		// task returns null and onPostExecute shows a toast instead of opening a list, and the old
		// list keeps its titles.
		changeFeed(list, "http://no-feed-here.example/rss");
		assertNull(finishLoading());
		assertNotNull(ShadowToast.getTextOfLatestToast());
		assertEquals(KABAR24, titles(list));
	}

	@Test
	public void reloadShowsTheServedFeedAnew() throws IOException {
		ListActivity list = openKabar24();
		File served = new File(feeds.getRoot(), "kabar24.bisnis.com.xml");
		String feed = new String(Files.readAllBytes(served.toPath()), "UTF-8");
		// The server reads the file anew for each request, so menu item 1 must fetch again to show
		// the changed title.
		Files.write(served.toPath(), feed.replace("Jadwal Liverpool pekan depan", "Liverpool juara grup").getBytes("UTF-8"));
		shadowOf(list).clickMenuItem(1);
		assertEquals(Arrays.asList("Liverpool menang 2-0 di Anfield", "Liverpool juara grup"), titles(finishLoading()));
	}

	@Test
	public void tapOpensThePostAndBackReturnsToTheList() {
		ListActivity list = openKabar24();
		ListView rows = (ListView) list.findViewById(R.id.list_view);
		rows.performItemClick(rows.getAdapter().getView(1, null, rows), 1, 1);
		Intent tap = shadowOf(list).getNextStartedActivity();
		OfflineActivity post = Robolectric.buildActivity(OfflineActivity.class, tap).setup().get();
		assertEquals("Jadwal Liverpool pekan depan", post.getTitle().toString());
		// The post's body is the item's description, loaded as data into the WebView.
		assertEquals("<p>Liverpool bertandang ke London pada hari Minggu.</p>",
				shadowOf((android.webkit.WebView) post.findViewById(R.id.browser)).getLastLoadDataWithBaseURL().data);

		// Menu item 0 on the post must finish it and start the list again.
		shadowOf(post).clickMenuItem(0);
		assertTrue(post.isFinishing());
		assertEquals(ListActivity.class.getName(), shadowOf(post).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void parserReadsEachItemsFields() throws Exception {
		// Parses the feed file directly, without the server or the app.
		RSSFeed kabar24 = RSSParser.parse(new FileInputStream("stubs/feeds/kabar24.bisnis.com.xml"));
		assertEquals(2, kabar24.getItemCount());
		RSSItem first = kabar24.getItem(0);
		assertEquals("Liverpool menang 2-0 di Anfield", first.getTitle());
		assertEquals("http://kabar24.bisnis.com/read/1/liverpool-menang", first.getURL());
		assertEquals("<p>Dua gol di babak kedua memastikan kemenangan Liverpool.</p>", first.getDescription());
		assertEquals("Sat, 12 Dec 2026 08:00:00 +0700", first.getDate());
		assertEquals("Redaksi Kabar 24", first.getAuthor());
		assertEquals("http://kabar24.bisnis.com/img/1.jpg", first.getThumb());

		RSSItem antara = RSSParser.parse(new FileInputStream("stubs/feeds/www.antaranews.com.xml")).getItem(0);
		assertEquals("Pewarta Antara", antara.getAuthor());
		assertEquals("http://www.antaranews.com/img/1.jpg", antara.getThumb());
	}

	@Test(expected = XmlPullParserException.class)
	public void parserRefusesWhatIsNotRss() throws Exception {
		// An HTML page, such as a site may return for an error, fails the check that the root is
		// rss.
		RSSParser.parse(new ByteArrayInputStream("<html><body>Not found</body></html>".getBytes("UTF-8")));
	}
}
