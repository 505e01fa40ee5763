/*
 * Upload state: either still active or finished.
 */
package nc.core.fileService.util.enums;

public enum FileUploadStatusEnum {
    ACTIVE,
    FINISHED
}
