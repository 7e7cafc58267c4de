/*
 * Robolectric tests of MainActivity. They check that each drawer section sets the action bar title
 * and options menu, that index 9 launches DataPenjualanActivity, and that the chart section plots
 * this year's sales and expenses. Expected figures come from Toko.sql queries, so the tests follow
 * whatever data the store holds. buka, laci and judul come from DataGridFragmentTest.
 */
package andro.sidretail;

import static andro.sidretail.datagrid.DataGridFragmentTest.buka;
import static andro.sidretail.datagrid.DataGridFragmentTest.judul;
import static andro.sidretail.datagrid.DataGridFragmentTest.laci;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import andro.sidretail.modulpenjualan.DataPenjualanActivity;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import java.time.Duration;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.view.LineChartView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void tugasLangsungJalan() {
        // AsyncTasks run at once on the calling thread, so their results are in place before the
        // assertions.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void kembalikan() {
        // Restores the default executor so the override does not carry over into other tests.
        ShadowPausedAsyncTask.reset();
    }

    /** The options menu as the action bar builds it for the section shown. */
    static Menu menu(MainActivity main) {
        // Built fresh on each call, so it reflects the section shown at that moment;
        // onPreparePanel applies each section's item visibility.
        Menu menu = new RoboMenu(main);
        main.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        main.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
        return menu;
    }

    @Test
    public void theDrawerOpensEachSectionAndTheTitleFollowsIt() {
        // Section 0 shows Data Barang, with Tambah and Cari visible and Filter hidden.
        MainActivity main = buka("admin", "admin123", 0);
        assertEquals("Data Barang", main.getActionBar().getTitle());
        assertTrue(menu(main).findItem(R.id.action_tambah).isVisible());
        assertTrue(menu(main).findItem(R.id.action_cari).isVisible());
        assertFalse(menu(main).findItem(R.id.action_filter).isVisible());

        // Section 7 lists suppliers, hides both Tambah and Cari, and reports 2 entries found.
        laci(main, 7);
        assertEquals("Data Supplier", main.getActionBar().getTitle());
        assertEquals("data supplier, ditemukan 2", judul(main));
        assertFalse(menu(main).findItem(R.id.action_tambah).isVisible());
        assertFalse(menu(main).findItem(R.id.action_cari).isVisible());

        DrawerLayout laci = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        View daftar = main.findViewById(R.id.list_slidermenu);
        // Passing false skips the animation, so the title switches to the app name at once and
        // returns to the section title on close.
        laci.openDrawer(daftar, false);
        assertEquals("SID Retail", main.getActionBar().getTitle());
        laci.closeDrawer(daftar, false);
        assertEquals("Data Supplier", main.getActionBar().getTitle());

        // Index 9 starts another activity instead of showing a section.
        laci(main, 9);
        assertEquals(DataPenjualanActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aReturningScreenPicksTheSectionShown() {
        MainActivity main = buka("admin", "admin123", 4);
        assertEquals("Data Penjualan", main.getActionBar().getTitle());
        // The expected count is queried live instead of fixed.
        assertEquals("data penjualan, ditemukan " + Toko.sql("select count(*) from penjualan"), judul(main));
    }

    @Test
    public void theChartShowsThisYearsMonthlySalesAndExpenses() {
        MainActivity main = buka("admin", "admin123", 8);
        // Advancing the main looper five seconds lets posted work complete before the chart is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The chart section shows no menu items at all.
        assertEquals("no Tambah, Cari or Filter", 0, menu(main).size());

        LineChartView grafik = (LineChartView) main.findViewById(R.id.grafik_transaksi_grafik);
        Line masuk = grafik.getLineChartData().getLines().get(0);
        Line keluar = grafik.getLineChartData().getLines().get(1);
        // Points are indexed by month - 1: in March the value at index 2 is checked, against
        // monthly totals divided by 1,000,000 to a tolerance of 0.0001.
        int bulan = Integer.parseInt(Toko.sql("select month(curdate())"));
        assertEquals(Color.BLUE, masuk.getColor());
        assertEquals(Color.RED, keluar.getColor());
        assertEquals(Float.parseFloat(Toko.sql("select sum(jumlah)/1000000 from penjualan where year(tanggal)=year(curdate()) and month(tanggal)=" + bulan)),
                masuk.getValues().get(bulan - 1).getY(), 0.0001);
        assertEquals(Float.parseFloat(Toko.sql("select sum(jumlah)/1000000 from pengeluaran where year(tanggal)=year(curdate()) and month(tanggal)=" + bulan)),
                keluar.getValues().get(bulan - 1).getY(), 0.0001);
    }
}
