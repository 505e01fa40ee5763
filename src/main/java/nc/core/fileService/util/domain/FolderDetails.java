/*
 * Describes a folder: the common repository fields, with the type fixed to FOLDER, plus a list of
 * child repositories that may be files or further folders.
 */
package nc.core.fileService.util.domain;

import java.sql.Timestamp;
import java.util.List;
import java.util.UUID;

import nc.core.fileService.util.enums.RepositoryTypeEnum;
import nc.core.util.enums.ResourceStatusEnum;

public class FolderDetails extends RepositoryDetails {

	/**
	 * Has no default, so it is null after the no-argument constructor. Each child's
	 * parentFolderDetails is a separate field, and nothing here sets it.
	 */
	private List<RepositoryDetails> childRepositoryDetailsList;

	public FolderDetails(final UUID uuid, final UUID ownerUuid, final Timestamp createdDate,
						 final Timestamp lastModifiedDate, final ResourceStatusEnum resourceStatusEnum,
						 final String name, final FolderDetails parentFolderDetails,
						 final Long viewCount, final Long downloadCount, final Long size,
						 final List<RepositoryDetails> childRepositoryDetailsList) {
		super(uuid, ownerUuid, createdDate, lastModifiedDate, resourceStatusEnum, name,
			parentFolderDetails, viewCount, downloadCount, size, RepositoryTypeEnum.FOLDER);
		this.childRepositoryDetailsList = childRepositoryDetailsList;
	}

	protected FolderDetails() {
	}

	/**
	 * Returns the held list, not a copy.
	 */
	public List<RepositoryDetails> getChildRepositoryDetailsList() {
		return this.childRepositoryDetailsList;
	}

	public void setChildRepositoryDetailsList(final List<RepositoryDetails> childRepositoryDetailsList) {
		this.childRepositoryDetailsList = childRepositoryDetailsList;
	}
}
