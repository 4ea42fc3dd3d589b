package cog.support.common.model;

/**
 * 查询条件基类: a caller's example class extends it. The paging services set limitStart and
 * limitEnd, which the mapper's SQL reads as #{limitStart} and #{limitEnd}.
 *
 */
public abstract class AbstractModelExample {

	/**
	 * MySQL paging sets this to the rows skipped (page 2 of size 4 gives 4), Oracle paging to the
	 * first 1-based row (5).
	 */
	private int limitStart;

	/**
	 * The row count for MySQL paging (4), the last inclusive row number for Oracle paging (8).
	 */
	private int limitEnd;

	public int getLimitStart() {
		return limitStart;
	}

	public void setLimitStart(int limitStart) {
		this.limitStart = limitStart;
	}

	public int getLimitEnd() {
		return limitEnd;
	}

	public void setLimitEnd(int limitEnd) {
		this.limitEnd = limitEnd;
	}

}
