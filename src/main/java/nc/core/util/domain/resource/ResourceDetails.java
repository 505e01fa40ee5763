/*
 * Describes a stored resource: its UUID, kept in the UUIDDetails base, plus owner, creation and
 * last-modified timestamps, a status from ResourceStatusEnum and a free-form type string. The
 * public constructor fills every field in one call. The protected no-argument constructor lets
 * subclasses or frameworks build an empty instance and fill it through setters. No field is
 * validated, so any of them may be null.
 */
package nc.core.util.domain.resource;

import java.sql.Timestamp;
import java.util.UUID;

import nc.core.util.enums.ResourceStatusEnum;

public class ResourceDetails extends UUIDDetails {

	private UUID ownerUuid;

	private Timestamp createdDate;

	private Timestamp lastModifiedDate;

	private ResourceStatusEnum resourceStatusEnum;

	/**
	 * Held as a plain String, so no set of allowed values is enforced here.
	 */
	private String resourceType;

	/**
	 * Leaves every field, including the inherited UUID, null.
	 */
	protected ResourceDetails() {
	}

	public ResourceDetails(final UUID uuid, final UUID ownerUuid, final Timestamp createdDate,
						   final Timestamp lastModifiedDate, final ResourceStatusEnum resourceStatusEnum,
						   final String resourceType) {
		// The UUID is passed up so the base class's getUuid returns it; this class keeps no copy.
		super(uuid);
		this.ownerUuid = ownerUuid;
		this.createdDate = createdDate;
		this.lastModifiedDate = lastModifiedDate;
		this.resourceStatusEnum = resourceStatusEnum;
		this.resourceType = resourceType;
	}

	public UUID getOwnerUuid() {
		return this.ownerUuid;
	}

	public void setOwnerUuid(final UUID ownerUuid) {
		this.ownerUuid = ownerUuid;
	}

	public Timestamp getCreatedDate() {
		return this.createdDate;
	}

	public void setCreatedDate(final Timestamp createdDate) {
		this.createdDate = createdDate;
	}

	public Timestamp getLastModifiedDate() {
		return this.lastModifiedDate;
	}

	public void setLastModifiedDate(final Timestamp lastModifiedDate) {
		this.lastModifiedDate = lastModifiedDate;
	}

	public ResourceStatusEnum getResourceStatusEnum() {
		return this.resourceStatusEnum;
	}

	public void setResourceStatusEnum(final ResourceStatusEnum resourceStatusEnum) {
		this.resourceStatusEnum = resourceStatusEnum;
	}

	public String getResourceType() {
		return this.resourceType;
	}

	public void setResourceType(final String resourceType) {
		this.resourceType = resourceType;
	}
}
