// Stand-in for the Casper card-preview request model.
package com.didi.casper.core.business

class CACasperPreviewRequestModel
