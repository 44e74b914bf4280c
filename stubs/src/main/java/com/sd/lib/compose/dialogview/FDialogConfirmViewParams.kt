// Stand-in for the com.sd.lib compose dialogview library: the parameters a confirm dialog view hook may change; the app sets none.
package com.sd.lib.compose.dialogview

class FDialogConfirmViewParams
