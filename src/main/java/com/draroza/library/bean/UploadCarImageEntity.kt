/*
 * Describes one uploaded file through its name, path, url, size, suffix and type plus audit
 * fields. Every property is nullable and has a private setter, so outside code can only read it.
 */
package com.draroza.library.bean

class UploadCarImageEntity {
    var createDate: String? = null
        private set
    var creator: Any? = null
        private set
    var fileDesc: Any? = null
        private set
    var fileName: String? = null
        private set
    var filePath: String? = null
        private set
    var fileSize: Int? = null
        private set
    var fileSuffix: String? = null
        private set
    var fileType: String? = null
        private set
    var id: String? = null
        private set
    var isDelete: Int? = null
        private set
    var modifier: Any? = null
        private set
    var url: String? = null
        private set
    var version: Any? = null
        private set
}
