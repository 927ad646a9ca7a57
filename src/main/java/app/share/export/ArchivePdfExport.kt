/*
 * Reuses ExportPdfAction unchanged as the archive table's PDF export handler.
 */
package app.share.export

internal class ArchivePdfExport : ExportPdfAction()
