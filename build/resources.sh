#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): puts each unpacked AAR's classes.jar into
# target/classes, rewrites a copy of each AAR's res/ so Debian's aapt v1 reads it, and runs aapt
# once to make the resource APK and the R classes of the app and of every library package.
set -euo pipefail
target="$1"
base="$(cd "$(dirname "$0")/.." && pwd)"
framework=/usr/share/android-framework-res/framework-res.apk
aars="$target/aars"
files="$target/aar-files"
out_res="$target/aar-res"
gen="$target/generated-sources/r"
mkdir -p "$target/classes" "$out_res" "$gen" "$target/test-classes/com/android/tools"

stamp="$target/aapt.stamp"
if [ -f "$stamp" ] && [ -z "$(find "$base/src/main/res" "$base/src/main/AndroidManifest.xml" "$files" -newer "$stamp" -print -quit)" ]; then
  exit 0
fi

for aar in "$files"/*.aar; do
  dir="$aars/$(basename "$aar" .aar)"
  rm -rf "$dir" && mkdir -p "$dir"
  (cd "$dir" && jar xf "$aar")
done

packages=()
res_args=()
for dir in "$aars"/*/; do
  name="$(basename "$dir")"
  if [ -f "$dir/classes.jar" ]; then
    (cd "$target/classes" && jar xf "$dir/classes.jar" && rm -rf META-INF/MANIFEST.MF)
  fi
  if [ -f "$dir/AndroidManifest.xml" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
  if [ -d "$dir/res" ]; then
    rm -rf "${out_res:?}/$name"
    cp -r "$dir/res" "$out_res/$name"
    find "$out_res/$name" -path '*/values*' -name '*.xml' -exec sed -i \
      -e 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' \
      -e 's/<attr format="[^"]*" name="\(android:[^"]*\)"/<attr name="\1"/g' {} +
    find "$out_res/$name" -path '*/layout*' -name '*.xml' -exec sed -i -e 's/"@id\//"@+id\//g' {} +
    res_args+=(-S "$out_res/$name")
  fi
done

extra="$(IFS=:; echo "${packages[*]}")"
rm -rf "${gen:?}"/*
aapt package -f -m -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  --auto-add-overlay -I "$framework" -J "$gen" -F "$target/resources.ap_" --extra-packages "$extra"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.selvatra.cristo
PROPS
touch "$stamp"
