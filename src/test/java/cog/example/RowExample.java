package cog.example;

import cog.support.common.model.AbstractModelExample;

/**
 * A caller's example (criteria) class for page_row.
 *
 */
public class RowExample extends AbstractModelExample {
}
