/*
 * Holds an uploaded item entirely as a byte array, so code that expects a commons-fileupload
 * FileItem can read, write or replace it without a temporary file. Every read path
 * (getInputStream, getSize, getString, write) goes through get(), which turns null content into an
 * empty array. As a result, a deleted item or one built with null content reads as zero bytes. New
 * content arrives only when a stream from getOutputStream is closed.
 */
package nc.core.fileService.util.domain;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.file.Files;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileItemHeaders;

public class InMemoryFileItem implements FileItem {

	private String fieldName;

	private final String contentType;

	private boolean isFormField;

	private final String fileName;

	private byte[] content;

	private FileItemHeaders headers;

	public InMemoryFileItem(final String fieldName, final String contentType, final boolean isFormField,
							final String fileName, final int sizeThreshold, final byte[] content) {
		this.fieldName = fieldName;
		this.contentType = contentType;
		this.isFormField = isFormField;
		this.fileName = fileName;
		this.content = content;
	}

	@Override
	public InputStream getInputStream() {
		return new ByteArrayInputStream(get());
	}

	@Override
	public String getContentType() {
		return this.contentType;
	}

	@Override
	public String getName() {
		return this.fileName;
	}

	@Override
	public boolean isInMemory() {
		return true;
	}

	@Override
	public long getSize() {
		return get().length;
	}

	@Override
	public byte[] get() {
		// A null array, whether from the constructor or after delete, becomes a fresh empty array,
		// giving size 0 and empty streams; otherwise the stored array itself is returned, so
		// changes to it change this item.
		return this.content == null ? new byte[0] : this.content;
	}

	@Override
	public String getString(final String encoding) throws UnsupportedEncodingException {
		return new String(get(), encoding);
	}

	@Override
	public String getString() {
		// Decodes with the JVM default charset, so the same bytes can give different text on
		// different hosts; the overload taking an encoding gives a fixed result.
		return new String(get(), Charset.defaultCharset());
	}

	@Override
	public void write(final File file) throws IOException {
		Files.write(file.toPath(), get());
	}

	@Override
	public void delete() {
		// Only drops the reference; later reads see zero bytes through get().
		this.content = null;
	}

	@Override
	public String getFieldName() {
		return this.fieldName;
	}

	@Override
	public void setFieldName(final String name) {
		this.fieldName = name;
	}

	@Override
	public boolean isFormField() {
		return this.isFormField;
	}

	@Override
	public void setFormField(final boolean state) {
		this.isFormField = state;
	}

	@Override
	public OutputStream getOutputStream() {
		// Written bytes stay in the stream's own buffer until close, and only then replace
		// content, so a caller that never closes the stream leaves the item unchanged.
		return new ByteArrayOutputStream() {
			@Override
			public void close() {
				InMemoryFileItem.this.content = toByteArray();
			}
		};
	}

	@Override
	public FileItemHeaders getHeaders() {
		// Null until setHeaders is called, since the constructor never sets it.
		return this.headers;
	}

	@Override
	public void setHeaders(final FileItemHeaders headers) {
		this.headers = headers;
	}
}
