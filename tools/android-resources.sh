#!/usr/bin/env bash
# Maven generate-sources step: unpacks the AARs that maven-dependency-plugin copied to target/aars,
# puts their classes on the class paths, and has Debian's aapt (v1) make R for the app and for every
# library package from src/main/res and the libraries' res. Facts: ../shared/BUILD.md.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
X=$T/aar-x
rm -rf "$X" "$T/generated-sources/r" "$T/aapt"
mkdir -p "$X" "$T/classes" "$T/test-classes" "$T/generated-sources/r" "$T/aapt"

unpack() { # $1 scope (main|test), $2 classes dir
  for aar in "$T/aars/$1"/*.aar; do
    [ -e "$aar" ] || continue
    d=$X/$1/$(basename "$aar" .aar)
    mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qq -o "$jar" -d "$2"
    done
  done
  return 0
}
unpack main "$T/classes"
unpack test "$T/test-classes"
rm -rf "$T/classes/META-INF" "$T/test-classes/META-INF"

# aapt v1 rejects three aapt2-era forms in library res; rewrite them with the same meaning
args=()
for d in "$X"/main/*/; do
  [ -d "$d/res" ] || continue
  find "$d/res" -path '*/values*/*.xml' -exec perl -pi -e \
    's/<id name=/<item type="id" name=/g; s/<attr\s+format="[^"]*"\s+name="(android:[^"]*)"/<attr name="$1"/g; s/<attr\s+name="(android:[^"]*)"\s+format="[^"]*"/<attr name="$1"/g' {} +
  find "$d/res" -path '*/layout*/*.xml' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
  args+=(-S "$d/res")
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" --output-text-symbols "$T/aapt" -F "$T/aapt/resources.ap_"

# each library package's R: its own symbols, with the app's values, as non-final fields
python3 - "$T" <<'PY'
import os, re, sys
T = sys.argv[1]
app = {}
for line in open(os.path.join(T, "aapt", "R.txt")):
    typ, cls, name, value = line.rstrip("\n").split(" ", 3)
    app[(cls, name)] = (typ, value)
done = {"com.bradaren.gurunanakstatus"}
base = os.path.join(T, "aar-x", "main")
for lib in sorted(os.listdir(base)):
    rtxt, man = os.path.join(base, lib, "R.txt"), os.path.join(base, lib, "AndroidManifest.xml")
    if not os.path.exists(rtxt) or os.path.getsize(rtxt) == 0 or not os.path.exists(man):
        continue
    pkg = re.search(r'package="([^"]+)"', open(man).read()).group(1)
    if pkg in done:
        continue
    done.add(pkg)
    classes = {}
    for line in open(rtxt):
        parts = line.rstrip("\n").split(" ", 3)
        if len(parts) == 4 and (parts[1], parts[2]) in app:
            classes.setdefault(parts[1], []).append(parts[2])
    out = ["package %s;" % pkg, "", "public final class R {"]
    for cls in sorted(classes):
        out.append("  public static final class %s {" % cls)
        for name in classes[cls]:
            typ, value = app[(cls, name)]
            out.append("    public static %s %s = %s;" % (typ, name, value.replace("{", "new int[] {") if typ == "int[]" else value))
        out.append("  }")
    out.append("}")
    d = os.path.join(T, "generated-sources", "r", *pkg.split("."))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, "R.java"), "w").write("\n".join(out) + "\n")
PY

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/aapt/resources.ap_
android_custom_package=com.bradaren.gurunanakstatus
PROPS
