/*
 * Holds a single mutable UUID as the shared base for detail objects, such as ResourceDetails, that
 * are identified by one.
 */
package nc.core.util.domain.resource;

import java.util.UUID;

public class UUIDDetails {

	private UUID uuid;

	protected UUIDDetails() {
	}

	public UUIDDetails(final UUID uuid) {
		this.uuid = uuid;
	}

	public UUID getUuid() {
		return this.uuid;
	}

	public void setUuid(final UUID uuid) {
		this.uuid = uuid;
	}
}
