package com.amap.api.col.sl3;

/**
 * Holds a boolean fixed at construction; there is no setter, so the value never changes afterward.
 */
public final class BooleanState extends ln {

	// ~ Instance fields
	// --------------------------------------------------------------------------------------

	private boolean flag;

	// ~ Constructors
	// -----------------------------------------------------------------------------------------

	/**
	 * Creates a new BooleanState object.
	 *
	 * @param flag a flag.
	 */
	public BooleanState(boolean flag) {
		this.flag = flag;
	}

	// ~ Methods
	// --------------------------------------------------------------------------------------------------

	@Override
	protected final boolean a() {
		// Always returns the constructor argument unchanged.
		return flag;
	}
}
