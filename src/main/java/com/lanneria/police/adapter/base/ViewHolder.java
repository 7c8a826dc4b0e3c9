package com.lanneria.police.adapter.base;

/**
 * ListView 通用 ViewHolder. Only CommonAdapterInterface names it, and nothing in the app builds
 * one, so it carries no members yet.
 */
public class ViewHolder {
}
