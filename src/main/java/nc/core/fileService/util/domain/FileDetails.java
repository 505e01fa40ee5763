/*
 * Describes a file resource: the common repository fields plus the file's extension and its list
 * of stored versions.
 */
package nc.core.fileService.util.domain;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import nc.core.fileService.util.enums.RepositoryTypeEnum;
import nc.core.util.enums.ResourceStatusEnum;

public class FileDetails extends RepositoryDetails {

	private String extension;

	/**
	 * This list starts empty only under the no-argument constructor; the full constructor replaces
	 * it with whatever list it is given, null included.
	 */
	private List<FileVersionDetails> versionDetailsList = new ArrayList<>();

	protected FileDetails() {
	}

	public FileDetails(final UUID uuid, final UUID ownerUuid, final Timestamp createdDate,
					   final Timestamp lastModifiedDate, final ResourceStatusEnum resourceStatusEnum,
					   final String name, final FolderDetails parentFolderDetails,
					   final Long viewCount, final Long downloadCount, final Long size,
					   final String extension, final List<FileVersionDetails> versionDetailsList) {
		// The repository type is always FILE here, so this constructor cannot build a FileDetails
		// that is labelled as a folder.
		super(uuid, ownerUuid, createdDate, lastModifiedDate, resourceStatusEnum, name,
			parentFolderDetails, viewCount, downloadCount, size, RepositoryTypeEnum.FILE);
		this.extension = extension;
		this.versionDetailsList = versionDetailsList;
	}

	public String getExtension() {
		return this.extension;
	}

	public void setExtension(final String extension) {
		this.extension = extension;
	}

	/**
	 * Returns the held list itself, so changes made through it alter this object.
	 */
	public List<FileVersionDetails> getVersionDetailsList() {
		return this.versionDetailsList;
	}

	public void setVersionDetailsList(final List<FileVersionDetails> versionDetailsList) {
		this.versionDetailsList = versionDetailsList;
	}
}
