/*
 * Describes one stored version of a file: its content hash, version number, upload time, size and
 * uploader, whether it is the latest, and a link back to the owning FileDetails.
 */
package nc.core.fileService.util.domain;

import java.sql.Timestamp;
import java.util.UUID;

public class FileVersionDetails {

	/**
	 * A boxed Integer, so null is a possible value here, unlike versionNumber.
	 */
	private Integer id;

	private String hash;

	/**
	 * The defaults of 1 here and true for last apply only through the no-argument constructor; the
	 * full constructor overwrites both.
	 */
	private int versionNumber = 1;


	private Timestamp versionUploadDate;

	private boolean last = true;

	private Long size;

	/**
	 * Points back to the file. FileDetails also holds a list of versions, so the two sides are set
	 * separately, and nothing here keeps them in step.
	 */
	private FileDetails fileDetails;

	private UUID uploaderUuid;

	protected FileVersionDetails() {
	}

	public FileVersionDetails(final Integer id, final String hash, final int versionNumber,
							  final Timestamp versionUploadDate, final boolean last,
							  final Long size, final FileDetails fileDetails, final UUID uploaderUuid) {
		this.id = id;
		this.hash = hash;
		this.versionNumber = versionNumber;
		this.versionUploadDate = versionUploadDate;
		this.last = last;
		this.size = size;
		this.fileDetails = fileDetails;
		this.uploaderUuid = uploaderUuid;
	}

	public Integer getId() {
		return this.id;
	}

	public void setId(final Integer id) {
		this.id = id;
	}

	public String getHash() {
		return this.hash;
	}

	public void setHash(final String hash) {
		this.hash = hash;
	}

	public int getVersionNumber() {
		return this.versionNumber;
	}

	public void setVersionNumber(final int versionNumber) {
		this.versionNumber = versionNumber;
	}

	public Timestamp getVersionUploadDate() {
		return this.versionUploadDate;
	}

	public void setVersionUploadDate(final Timestamp versionUploadDate) {
		this.versionUploadDate = versionUploadDate;
	}

	public boolean isLast() {
		return this.last;
	}

	public void setLast(final boolean last) {
		this.last = last;
	}

	public Long getSize() {
		return this.size;
	}

	public void setSize(final Long size) {
		this.size = size;
	}

	public FileDetails getFileDetails() {
		return this.fileDetails;
	}

	public void setFileDetails(final FileDetails fileDetails) {
		this.fileDetails = fileDetails;
	}

	public UUID getUploaderUuid() {
		return this.uploaderUuid;
	}

	public void setUploaderUuid(final UUID uploaderUuid) {
		this.uploaderUuid = uploaderUuid;
	}


}
