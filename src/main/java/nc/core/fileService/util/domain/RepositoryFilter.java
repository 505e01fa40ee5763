/*
 * A paged query for repositories: page and page size go to PagedFilter, and the other fields
 * narrow the results by parent folder uuid, an additional path and a list of uuids.
 */
package nc.core.fileService.util.domain;

import java.util.List;
import java.util.UUID;

import nc.core.systemutil.base.page.PagedFilter;

public class RepositoryFilter extends PagedFilter {

	private UUID parentFolderUuid;

	/**
	 * The field names parentFolderUuid and additionalPath match the query variables in
	 * RestUrl.repositories_withParams.
	 */
	private String additionalPath;

	private List<UUID> uuidList;

	/**
	 * Private, so code outside this class cannot call it directly.
	 */
	private RepositoryFilter() {
	}

	public RepositoryFilter(final Integer page, final Integer pageSize, final UUID parentFolderUuid,
							String additionalPath, final List<UUID> uuidList) {
		super(page, pageSize);
		this.parentFolderUuid = parentFolderUuid;
		this.additionalPath = additionalPath;
		this.uuidList = uuidList;
	}

	public UUID getParentFolderUuid() {
		return this.parentFolderUuid;
	}

	public void setParentFolderUuid(final UUID parentFolderUuid) {
		this.parentFolderUuid = parentFolderUuid;
	}

	public String getAdditionalPath() {
		return this.additionalPath;
	}

	public void setAdditionalPath(final String additionalPath) {
		this.additionalPath = additionalPath;
	}

	public List<UUID> getUuidList() {
		return this.uuidList;
	}

	public void setUuidList(final List<UUID> uuidList) {
		this.uuidList = uuidList;
	}

}
