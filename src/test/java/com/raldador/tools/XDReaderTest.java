/*
 * Reads a two-record table asset through one XDReader whose reads advance field by field, so the
 * calls follow the column order int, float, string and run on into the second record; a missing
 * asset gives null instead of a reader.
 */
package com.raldador.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import com.raldador.GameTest;

public class XDReaderTest extends GameTest {

	@Test
	public void readsFieldsInColumnOrderRecordAfterRecord() {
		start();
		XDReader reader = XDReader.create("data/test_table.xd");
		assertEquals(2, reader.getRecordCount());
		assertEquals(7, reader.readInt());
		assertEquals(2.5f, reader.readFloat(), 0);
		assertEquals("大川", reader.readString());
		assertEquals(8, reader.readInt());
		assertEquals(-1.25f, reader.readFloat(), 0);
		assertEquals("婷婷", reader.readString());
		assertNull(XDReader.create("data/no_such_table.xd"));
	}
}
