package cn.net.garnetec.pi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.UnsupportedEncodingException;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xml.sax.SAXException;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

	@Test
	public void transformsEncodingToUtf8() throws Exception {
		Payload gbk = new Payload("积分墙".getBytes("GBK"));
		assertEquals("积分墙", new EncodingTransformer().transform(gbk, "GBK")
				.getString("UTF-8"));
		assertThrows(UnsupportedEncodingException.class,
				() -> new EncodingTransformer().transform(gbk, "no-such"));
	}

	@Test
	public void reserializesXml() throws Exception {
		String xml = "<a x=\"1\"> <b>  hi </b><![CDATA[<c>]]></a>";
		assertEquals("<?xml version='1.0' encoding='utf-8' ?>"
				+ "<a x=\"1\"><b>hi</b><![CDATA[<c>]]></a>", new XmlDocument(
				new ByteArrayInputStream(xml.getBytes())).toString());
		assertThrows(SAXException.class, () -> new XmlDocument(
				new ByteArrayInputStream("<a><b></a>".getBytes())));
	}

	@Test
	public void readsAndDeletesFiles() throws Exception {
		File file = new File(AppContext.getSDHome(), "data");
		FileStore.writeLong(file, 1234);
		assertArrayEquals("1234".getBytes(), IoUtils.readFileBytes(file));
		assertArrayEquals("xy".getBytes(), IoUtils.readBytes(
				new ByteArrayInputStream("xy".getBytes())));
		IoUtils.deleteQuietly(file);
		assertFalse(file.exists());
		assertNull(IoUtils.readFileBytes(file));
	}

	@Test
	public void parsesApkInfo() throws Exception {
		assertNull(ApkInfo.parse(null, null));
		assertNull(ApkInfo.parse(null, new JSONObject("{ak_hfile:'http://h/a.apk'}")));
		PackageRecord record = new PackageRecord(new JSONObject(
				"{o_pkg_name:'cn.a',o_apk:{ak_hfile:'http://h/d/a.apk|3'}}"));
		ApkInfo apk = record.apk;
		assertEquals(new File(AppContext.getSDHome(), "a.apk"), apk.getFile());
		assertEquals("cn.a", apk.toJson().getString("o_pkg_name"));
		File other = new File(AppContext.getSDHome(), "b.apk");
		FileStore.writeLong(apk.getFile(), 12);
		FileStore.writeLong(other, 123); // "123"：3 字节
		assertFalse(apk.isDownloaded());
		assertFalse(apk.isFileMatch(other));
		FileStore.writeLong(apk.getFile(), 123);
		assertTrue(apk.isDownloaded());
		assertTrue(apk.isFileMatch(apk.getFile()));
	}
}
