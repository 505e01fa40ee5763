/*
 * Carries an optional page number and page size as boxed Integers, so either can be null when a
 * caller leaves paging unset; neither value is range-checked here.
 */
package nc.core.systemutil.base.page;

public class PagedFilter {

	private Integer page;

	private Integer pageSize;

	public PagedFilter() {
	}

	public PagedFilter(final Integer page, final Integer pageSize) {
		this.page = page;
		this.pageSize = pageSize;
	}

	public Integer getPage() {
		return this.page;
	}

	public void setPage(final Integer page) {
		this.page = page;
	}

	public Integer getPageSize() {
		return this.pageSize;
	}

	public void setPageSize(final Integer pageSize) {
		this.pageSize = pageSize;
	}
}
