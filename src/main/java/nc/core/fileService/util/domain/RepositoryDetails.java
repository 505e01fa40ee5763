/*
 * Base record shared by files and folders: a name, an optional parent folder, view and download
 * counters, a size and a repository type, on top of the fields of ResourceDetails. FileDetails and
 * FolderDetails each pass their own fixed type into the full constructor.
 */
package nc.core.fileService.util.domain;

import java.sql.Timestamp;
import java.util.UUID;

import nc.core.fileService.util.enums.RepositoryTypeEnum;
import nc.core.util.domain.resource.ResourceDetails;
import nc.core.util.enums.ResourceStatusEnum;

public class RepositoryDetails extends ResourceDetails {

	private String name;

	private FolderDetails parentFolderDetails;

	/**
	 * The zero defaults on the counters and on size hold only for the no-argument constructor; the
	 * full constructor copies whatever it receives, null included.
	 */
	private Long viewCount = 0L;

	private Long downloadCount = 0L;

	private Long size = 0L;

	/**
	 * Stored as given. This class can also be built directly with any type, and the setter can
	 * change the type after construction.
	 */
	private RepositoryTypeEnum repositoryType;

	protected RepositoryDetails() {
	}

	public RepositoryDetails(final UUID uuid, final UUID ownerUuid, final Timestamp createdDate,
							 final Timestamp lastModifiedDate, final ResourceStatusEnum resourceStatusEnum,
							 final String name, final FolderDetails parentFolderDetails,
							 final Long viewCount, final Long downloadCount, final Long size,
							 final RepositoryTypeEnum repositoryType) {
		// This constructor always passes null as the last ResourceDetails argument.
		super(uuid, ownerUuid, createdDate, lastModifiedDate, resourceStatusEnum, null);
		this.name = name;
		this.parentFolderDetails = parentFolderDetails;
		this.viewCount = viewCount;
		this.downloadCount = downloadCount;
		this.size = size;
		this.repositoryType = repositoryType;
	}

	public String getName() {
		return this.name;
	}

	public void setName(final String name) {
		this.name = name;
	}

	public FolderDetails getParentFolderDetails() {
		return this.parentFolderDetails;
	}

	public void setParentFolderDetails(final FolderDetails parentFolderDetails) {
		this.parentFolderDetails = parentFolderDetails;
	}

	public Long getViewCount() {
		return this.viewCount;
	}

	public void setViewCount(final Long viewCount) {
		this.viewCount = viewCount;
	}

	public Long getDownloadCount() {
		return this.downloadCount;
	}

	public void setDownloadCount(final Long downloadCount) {
		this.downloadCount = downloadCount;
	}

	public Long getSize() {
		return this.size;
	}

	public void setSize(final Long size) {
		this.size = size;
	}

	public RepositoryTypeEnum getRepositoryType() {
		return this.repositoryType;
	}

	public void setRepositoryType(RepositoryTypeEnum repositoryType) {
		this.repositoryType = repositoryType;
	}
}
