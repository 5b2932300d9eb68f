package com.raldador.tools;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import com.raldador.race.service.Utils;

/**
 * Reads a .xd data table from the assets: UTF-8 text, the first line names the columns, every other
 * non-empty line is one record with its fields separated by tabs. The read methods return the next
 * field in reading order, record after record.
 */
public class XDReader {
	private final ArrayList<String[]> records = new ArrayList<String[]>();
	private int record = 0, field = 0;

	/** Null when the file is missing. */
	public static XDReader create(String path) {
		try (InputStream in = Utils.getActivity().getAssets().open(path)) {
			XDReader reader = new XDReader();
			BufferedReader lines = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
			lines.readLine();
			for (String line = lines.readLine(); line != null; line = lines.readLine()) {
				if (line.trim().length() > 0) {
					reader.records.add(line.split("\t", -1));
				}
			}
			return reader;
		} catch (IOException e) {
			return null;
		}
	}

	public int getRecordCount() {
		return records.size();
	}

	private String next() {
		String[] r = records.get(record);
		String value = r[field++];
		if (field >= r.length) {
			record++;
			field = 0;
		}
		return value.trim();
	}

	public int readInt() {
		return Integer.parseInt(next());
	}

	public float readFloat() {
		return Float.parseFloat(next());
	}

	public String readString() {
		return next();
	}

	public void close() {
		records.clear();
	}
}
