/*
 * Carries what an upload needs to place a file: an identifier for the upload, the file name, the
 * target folder given both by uuid and by path, and a flag that asks for a unique name.
 */
package nc.core.fileService.util.domain;

import java.util.UUID;

public class FileUploadDetails {

	private String uniqueIdentifier;

	private String name;

	private UUID parentFolderUuid;

	private String parentFolderPath;

	private boolean useUniqueName;

	private FileUploadDetails() {
	}

	/**
	 * The parent folder uuid and the parent folder path are both stored as given. Neither is
	 * checked against the other, and either may be null.
	 */
	public FileUploadDetails(final String uniqueIdentifier, final String name,
							 final UUID parentFolderUuid, final String parentFolderPath,
							 final Long size, final Integer totalSlices, final Long sliceSize,
							 final Integer sliceRetries, final Boolean newVersion,
							 final boolean useUniqueName) {
		this.uniqueIdentifier = uniqueIdentifier;
		this.name = name;
		this.parentFolderUuid = parentFolderUuid;
		this.parentFolderPath = parentFolderPath;
		this.useUniqueName = useUniqueName;
	}

	public String getUniqueIdentifier() {
		return this.uniqueIdentifier;
	}

	public void setUniqueIdentifier(final String uniqueIdentifier) {
		this.uniqueIdentifier = uniqueIdentifier;
	}

	public UUID getParentFolderUuid() {
		return this.parentFolderUuid;
	}

	public void setParentFolderUuid(final UUID parentFolderUuid) {
		this.parentFolderUuid = parentFolderUuid;
	}

	public String getName() {
		return this.name;
	}

	public void setName(final String name) {
		this.name = name;
	}

	/**
	 * This is a primitive boolean, so it is false unless set and is never null.
	 */
	public boolean isUseUniqueName() {
		return this.useUniqueName;
	}

	public void setUseUniqueName(final boolean useUniqueName) {
		this.useUniqueName = useUniqueName;
	}

	public String getParentFolderPath() {
		return this.parentFolderPath;
	}

	public void setParentFolderPath(final String parentFolderPath) {
		this.parentFolderPath = parentFolderPath;
	}
}
