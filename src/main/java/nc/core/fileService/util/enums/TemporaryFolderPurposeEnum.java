/*
 * Purpose of a temporary folder: uploads or archive building.
 */
package nc.core.fileService.util.enums;

public enum TemporaryFolderPurposeEnum {
    UPLOAD,
    ARCHIVE
}
