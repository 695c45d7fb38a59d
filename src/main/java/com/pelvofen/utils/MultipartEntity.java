/*
 * Builds a multipart/form-data request body for the Apache HttpClient API fully in memory and
 * reports upload progress while it is sent. Each addPart call appends headers and bytes to one
 * shared ByteArrayOutputStream, and the first call also writes the opening boundary.
 * getContentLength appends the closing boundary once, so it has to run before writeTo or
 * getContent for that boundary to be in the body. writeTo and getContent each wrap a fresh copy of
 * the buffer in ProgressInputStream, which passes the running byte count to the optional
 * UploadProgressListener.
 */
package com.pelvofen.utils;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.message.BasicHeader;

/**
 * post带进度回调的MultipartEntity
 */
public class MultipartEntity implements HttpEntity {

	private static final String TAG = "MultipartEntity";

	/**
	 * When true, every read during upload logs a debug line with the running and total byte
	 * counts.
	 */
	private static boolean DEBUG = true;

	/**
	 * The 64-character alphabet the constructor draws boundary characters from.
	 */
	private static final char[] MULTIPART_CHARS = "-_1234567890abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"
			.toCharArray();

	private String boundary = null;

	/**
	 * Holds the whole encoded body; addPart and the boundary writers only ever append to it.
	 */
	ByteArrayOutputStream out = new ByteArrayOutputStream();

	/**
	 * This flag and isSetFirst make sure the closing and opening boundaries are each written at
	 * most once.
	 */
	boolean isSetLast = false;

	boolean isSetFirst = false;

	private UploadProgressListener uploadProgressListener;

	public MultipartEntity() {

		final StringBuffer buf = new StringBuffer();

		final Random rand = new Random();

		// Thirty random picks from the 64-character alphabet give the boundary that separates
		// parts and is sent in getContentType.
		for (int i = 0; i < 30; i++) {
			buf.append(MULTIPART_CHARS[rand.nextInt(MULTIPART_CHARS.length)]);
		}

		boundary = buf.toString();

	}
	
	/**
	 * 设置上传进度回调监听器
	 * @param listener
	 */
	public void setUploadProgressListener(UploadProgressListener listener) {
		uploadProgressListener = listener;
	}

	public void writeFirstBoundaryIfNeeds() {

		if (!isSetFirst) {
			try {
				// Header text here and in addPart is encoded with getBytes(), the platform default
				// charset.
				out.write(("--" + boundary + "\r\n").getBytes());
			} catch (final IOException e) {
				Log.e(TAG, e.getMessage(), e);
			}
		}
		isSetFirst = true;
	}

	public void writeLastBoundaryIfNeeds() {

		if (!isSetLast) {
			try {
				out.write(("\r\n--" + boundary + "--\r\n").getBytes());
			} catch (final IOException e) {
				Log.e(TAG, e.getMessage(), e);
			}

			isSetLast = true;
		}
	}

	public void addPart(final String name, final String value) {
		addPart(name, value, "utf-8");
	}

	public void addPart(final String key, final String value, final String charset) {

		writeFirstBoundaryIfNeeds();
		try {
			out.write(("Content-Disposition: form-data; name=\"" + key + "\"\r\n").getBytes());
			out.write(("Content-Type: text/plain; charset=" + charset + "\r\n").getBytes());
			out.write(("Content-Transfer-Encoding: 8bit\r\n\r\n").getBytes());
			// Only the value uses the given charset; an unknown charset name throws
			// UnsupportedEncodingException, an IOException, so it is logged and the headers
			// already written stay in the buffer.
			out.write(value.getBytes(charset));
			// This boundary line ends the text part and also opens whatever is written next.
			out.write(("\r\n--" + boundary + "\r\n").getBytes());
		} catch (final IOException e) {
			Log.e(TAG, e.getMessage(), e);
		}
	}

	public void addPart(final String key, final String fileName, final InputStream fin) {
		addPart(key, fileName, fin, "application/octet-stream");
	}

	public void addPart(final String key, final String fileName, final InputStream fin, final String type) {

		writeFirstBoundaryIfNeeds();
		try {
			final String type1 = "Content-Type: " + type + "\r\n";
			out.write(("Content-Disposition: form-data; name=\"" + key + "\"; filename=\"" + fileName + "\"\r\n").getBytes());
			out.write(type1.getBytes());
			out.write("Content-Transfer-Encoding: binary\r\n\r\n".getBytes());

			// Copies the stream to its end in 4096-byte chunks; on a read error the bytes copied
			// so far stay in the buffer, and the finally block closes fin either way.
			final byte[] tmp = new byte[4096];
			int l = 0;
			while ((l = fin.read(tmp)) != -1) {
				out.write(tmp, 0, l);
			}
			out.flush();
		} catch (final IOException e) {
			Log.e(TAG, e.getMessage(), e);
		} finally {
			try {
				fin.close();
			} catch (final IOException e) {
				Log.e(TAG, e.getMessage(), e);
			}
		}
	}

	public void addPart(final String key, final File value) {
		try {
			// A missing file is only logged, so no part and no headers are added.
			addPart(key, value.getName(), new FileInputStream(value));
		} catch (final FileNotFoundException e) {
			Log.e(TAG, e.getMessage(), e);
		}
	}

	@Override
	public void consumeContent() throws IOException {
		// isStreaming always returns false, so this method does nothing.
		if (isStreaming()) {
			throw new UnsupportedOperationException("Streaming entity does not implement #consumeContent()");
		}
	}

	@Override
	public InputStream getContent() throws IOException {
		// The progress total is the buffer length at this moment.
		return new ProgressInputStream(new ByteArrayInputStream(out.toByteArray()), out.toByteArray().length);
	}

	@Override
	public long getContentLength() {
		// The first call appends the closing boundary, so the length returned includes it.
		writeLastBoundaryIfNeeds();
		return out.toByteArray().length;
	}

	@Override
	public Header getContentType() {
		return new BasicHeader("Content-Type", "multipart/form-data; boundary=" + boundary);
	}

	@Override
	public boolean isChunked() {
		return false;
	}

	@Override
	public boolean isRepeatable() {
		// True because each writeTo or getContent reads a new copy of the buffer.
		return true;
	}

	@Override
	public boolean isStreaming() {
		return false;
	}

	@Override
	public void writeTo(final OutputStream outstream) throws IOException {

		// A new stream per call means progress starts again at zero if the body is sent again.
		final ProgressInputStream progressStream = new ProgressInputStream(new ByteArrayInputStream(out.toByteArray()), out
				.toByteArray().length);

		final byte[] tmp = new byte[4096];
		int l = 0;
		while ((l = progressStream.read(tmp)) != -1) {
			outstream.write(tmp, 0, l);
		}
		outstream.flush();

	}

	@Override
	public Header getContentEncoding() {
		return null;
	}

	class ProgressInputStream extends FilterInputStream {

		/**
		 * Volatile so a listener on another thread sees the latest count.
		 */
		private volatile long mTotalBytesRead = 0;

		private final long mInputLength;

		public ProgressInputStream(final InputStream in, final long length) {
			super(in);
			mInputLength = length;
		}

		@Override
		public boolean markSupported() {
			return false;
		}

		@Override
		public int read() throws IOException {
			return updateProgress(super.read());
		}

		@Override
		public int read(final byte[] buffer, final int byteOffset, final int byteCount) throws IOException {
			return updateProgress(super.read(buffer, byteOffset, byteCount));
		}

		// adds the bytes read to the total and notifies the listener
		private int updateProgress(final int numBytes) {

			// At end of stream read returns -1, which is not added, but the listener is still
			// called, so the final total is reported again.
			if (numBytes > 0) {
				mTotalBytesRead += numBytes;
			}
			// The listener runs on whatever thread is reading the body.
			if (uploadProgressListener != null) {
				uploadProgressListener.progress(mTotalBytesRead, mInputLength);
			}
			if (MultipartEntity.DEBUG) {
				Log.d(TAG, "update file progress, current read size: " + mTotalBytesRead + "total size: "
						+ mInputLength);
			}
			return numBytes;
		}
	}
	
	public interface UploadProgressListener {
		void progress(long transferredBytes, long totalBytes);
	}
	
}
