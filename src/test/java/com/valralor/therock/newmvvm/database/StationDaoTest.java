/*
 * Inserts three stations through the app database's Room DAO and reads them back with three
 * queries: all stations, the primary ones, and the other stations of one brand. The data makes the
 * two carousel stations the expected primaries. Every DAO call runs on a worker thread through
 * offMain.
 */
package com.valralor.therock.newmvvm.database;

import static org.junit.Assert.assertEquals;

import com.valralor.therock.newmvvm.models.MWStationItem;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StationDaoTest {

    /**
     * The name is the id upper-cased, so "rockclassic" is named "ROCKCLASSIC"; the last assertion
     * relies on this.
     */
    private static MWStationItem station(String id, String brand, boolean carousel) {
        MWStationItem item = new MWStationItem();
        item.id = id;
        item.name = id.toUpperCase();
        item.brand = brand;
        item.showInCarousel = carousel;
        return item;
    }

    /** Room refuses queries on the main thread, as the app's repository knows. */
    private static <T> T offMain(Callable<T> call) throws Exception {
        // Blocks on get(), so the result, or any exception wrapped in an ExecutionException,
        // reaches the test thread.
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    @Test
    public void storesStationsAndReadsCarouselAndSecondaryOfBrand() throws Exception {
        StationDao dao = AppDatabase.getDatabaseInstance(RuntimeEnvironment.getApplication()).stationDao();
        offMain(() -> {
            dao.insertAllStations(Arrays.asList(station("rock", "rockbrand", true),
                    station("rockclassic", "rockbrand", false), station("jazz", "jazzbrand", true)));
            return null;
        });

        List<MWStationItem> all = offMain(dao::getAllStations);
        List<MWStationItem> primary = offMain(dao::getPrimaryStations);
        // With "rockbrand" and "rock" passed, only "rockclassic" is expected back: "jazz" has
        // another brand and "rock" is the id passed.
        List<MWStationItem> secondary = offMain(() -> dao.getSecondaryStationsForBrand("rockbrand", "rock"));

        assertEquals(3, all.size());
        assertEquals(Arrays.asList("rock", "jazz"), Arrays.asList(primary.get(0).id, primary.get(1).id));
        assertEquals(1, secondary.size());
        assertEquals("ROCKCLASSIC", secondary.get(0).name);
    }
}
