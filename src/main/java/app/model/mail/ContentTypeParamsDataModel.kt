package app.model.mail

/** The content type's parameters (boundary, protocol): the same model as Params. */
typealias ContentTypeParamsDataModel = Params
