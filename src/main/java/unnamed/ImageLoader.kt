package unnamed

// Image loading is Glide's, under the names the code uses.
typealias ImageLoader = com.bumptech.glide.Glide
typealias ImageOptions = com.bumptech.glide.request.RequestOptions
typealias CropTransformation = com.bumptech.glide.load.resource.bitmap.CenterCrop
typealias RoundedCornersTransformation = com.bumptech.glide.load.resource.bitmap.RoundedCorners
