package address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.evrodor.application.EvrodorApp;
import com.evrodor.location.AddressDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** Region data: the address table seeded from the asset data/address and looked up as AreaManager and LocationResolver do. */
@RunWith(RobolectricTestRunner.class)
@Config(application = EvrodorApp.class)
public class AddressDaoTest {

    @Test
    public void seedsFromAssetAndLooksUpByNameAndCode() {
        AddressDao dao = AddressDao.INSTANCE;
        dao.importFromAssets("data/address");
        int seeded = dao.count();
        dao.importFromAssets("data/address");
        assertEquals("a second import leaves a filled table alone", seeded, dao.count());

        assertEquals(3, dao.findProvinces().size());
        AddressDetail city = dao.findById(330100L);
        assertEquals("杭州市", city.getName());
        assertEquals(Long.valueOf(330000L), city.getParentId());
        assertNull(dao.findProvinces().get(0).getParentId());

        // The same name under two parents: the parent id picks the row.
        assertEquals(110100L, dao.findByNameAndParentId("北京市", 110000L).getId());
        assertEquals(330106L, dao.findByNameAndParentId("西湖区", 330100L).getId());
        assertEquals(2, dao.findByParentId(330100L).size());

        // Keyword search covers cities and districts only, by name or spelling.
        List<AddressDetail> hits = dao.searchByKeyword("bei");
        assertEquals(1, hits.size());
        assertEquals(110100L, hits.get(0).getId());

        // A row flagged deleted by a sync drops out of every lookup.
        dao.insertAddress(new AddressDetail(330203L, 330200L, 3L, "海曙区", "浙江省宁波市海曙区", null, "haishu", "hs", 0L, 1L, 1L, "2024-01-01 00:00:00"));
        assertNull(dao.findById(330203L));
        assertEquals("2024-01-01 00:00:00", dao.findLastModifyTime());
    }
}
