package cn.net.garnetec.pi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import java.io.File;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AuditStateTest {

	private static AuditState mergeAndPersist(String server) throws Exception {
		AuditState local = AuditState.create();
		AuditState state = local.mergeWith(new AuditState(new JSONObject(server)));
		state.persist(local);
		return state;
	}

	@Test
	public void reviewStateRules() throws Exception {
		assertTrue(mergeAndPersist("{kk_audited:2}").isAudited());
		assertTrue(mergeAndPersist("{kk_audited:-1}").isAudited());
		assertEquals(2, AuditState.create().audited);
		assertFalse(mergeAndPersist("{kk_audited:0}").isAudited());
		assertFalse(mergeAndPersist("{kk_audited:1}").isAudited());
		assertEquals(0, AuditState.create().audited);
	}

	@Test
	public void idsAreWrittenOnlyWhereNoneWasStored() throws Exception {
		File[] deviceIdFiles = Storage.getDeviceIdFiles();
		assertEquals(0, FileStore.readLong(deviceIdFiles[0]));
		assertNull(FileStore.readJson(Storage.getAuditFile()));
		mergeAndPersist("{kk_edev_id:7,kk_euser_id:8}");
		mergeAndPersist("{kk_edev_id:9,kk_euser_id:10}");
		assertEquals(7, FileStore.readLong(deviceIdFiles[0]));
		assertEquals(7, FileStore.readLong(deviceIdFiles[1]));
		assertEquals(8, FileStore.readLong(Storage.getUserIdFile()));

		FileStore.writeLong(deviceIdFiles[0], 0);
		FileStore.writeLong(deviceIdFiles[1], 5);
		assertEquals(5, AuditState.create().devId);
		assertEquals(5, FileStore.readLong(deviceIdFiles[0]));
	}

	@Test
	public void networkFlagFollowsBroadcasts() {
		AppContext app = AppContext.instance();
		assertTrue(AppContext.networkAvailable);
		shadowOf(app.getSystemService(ConnectivityManager.class))
				.setActiveNetworkInfo(null);
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(AppContext.networkAvailable);
	}
}
