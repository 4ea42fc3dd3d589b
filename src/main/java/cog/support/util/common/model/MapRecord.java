package cog.support.util.common.model;

import java.util.LinkedHashMap;

/**
 * 一行数据: one row keyed by column name, in column order. MyBatis creates it as a statement's
 * resultType.
 *
 */
public class MapRecord<K, V> extends LinkedHashMap<K, V> {

	/**
	 * Extending LinkedHashMap keeps the keys in the statement's column order, id before name.
	 */
	private static final long serialVersionUID = 1L;

}
