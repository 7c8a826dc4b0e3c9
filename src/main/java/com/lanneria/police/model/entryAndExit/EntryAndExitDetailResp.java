/*
 * An empty class with no fields or methods, so it carries no data.
 */
package com.lanneria.police.model.entryAndExit;

public class EntryAndExitDetailResp {
}
