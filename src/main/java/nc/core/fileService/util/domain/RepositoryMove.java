/*
 * Holds a target uuid and a destination uuid with getters and setters. Both are stored as given,
 * and nothing here checks them for null or for being equal.
 */
package nc.core.fileService.util.domain;

import java.util.UUID;

public class RepositoryMove {

	private UUID target;

	private UUID destination;

	protected RepositoryMove() {
	}

	public RepositoryMove(final UUID target, final UUID destination) {
		this.target = target;
		this.destination = destination;
	}

	public UUID getTarget() {
		return this.target;
	}

	public void setTarget(final UUID target) {
		this.target = target;
	}

	public UUID getDestination() {
		return this.destination;
	}

	public void setDestination(final UUID destination) {
		this.destination = destination;
	}
}
