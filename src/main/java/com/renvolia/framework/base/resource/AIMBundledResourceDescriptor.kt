package com.renvolia.framework.base.resource

/**
 * @param etag  the ETag content of the file.
 * @param lastModified  the timestamp of when the file was modified.
 */
class AIMBundledResourceDescriptor(
	var name: String,
	var lastModified: String?,
	var etag: String?
)
